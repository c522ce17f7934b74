/*
 * Binds the frequency-of-pain layout: a RelativeLayout root with a title LinearLayout, two title
 * TextViews, a navigation bar from fmslib and a ListView. Inflation and binding follow one path
 * through bind, which looks up five children by ID in a fixed order. The main layout field is not
 * looked up: it is the root itself, so a binding always holds that view twice, once as mainLayout
 * and once behind getRoot. A missing child stops binding and throws with its resource name.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSNavigationBar;
import com.brasatia.thumbsup.R;

public final class FrequencyOfPainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lngTitle;

  @NonNull
  public final TextView lngTitlePatient;

  @NonNull
  public final TextView lngTitlePractioner;

  /**
   * Same object that getRoot returns; see bind.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FMSNavigationBar navigationBar;

  @NonNull
  public final ListView painTypeList;

  /**
   * Private; instances are built only by bind once all five looked-up children exist.
   */
  private FrequencyOfPainFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout lngTitle, @NonNull TextView lngTitlePatient,
      @NonNull TextView lngTitlePractioner, @NonNull RelativeLayout mainLayout,
      @NonNull FMSNavigationBar navigationBar, @NonNull ListView painTypeList) {
    this.rootView = rootView;
    this.lngTitle = lngTitle;
    this.lngTitlePatient = lngTitlePatient;
    this.lngTitlePractioner = lngTitlePractioner;
    this.mainLayout = mainLayout;
    this.navigationBar = navigationBar;
    this.painTypeList = painTypeList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrequencyOfPainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrequencyOfPainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only a source of layout parameters here; attachToParent decides separately whether
    // addView is called.
    View root = inflater.inflate(R.layout.frequency_of_pain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrequencyOfPainFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // First of five lookups; if several children are absent the error names the earliest in this
      // order, starting with lng_title.
      id = R.id.lng_title;
      LinearLayout lngTitle = ViewBindings.findChildViewById(rootView, id);
      if (lngTitle == null) {
        break missingId;
      }

      id = R.id.lng_title_patient;
      TextView lngTitlePatient = ViewBindings.findChildViewById(rootView, id);
      if (lngTitlePatient == null) {
        break missingId;
      }

      id = R.id.lng_title_practioner;
      TextView lngTitlePractioner = ViewBindings.findChildViewById(rootView, id);
      if (lngTitlePractioner == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as mainLayout, so this step can never take
      // the missing-ID branch, but a non-RelativeLayout root throws ClassCastException here before
      // the remaining lookups run.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.navigationBar;
      // findChildViewById is generic, so a view with this ID that is not an FMSNavigationBar fails
      // with ClassCastException at this assignment rather than via the missing-ID path.
      FMSNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pain_type_list;
      ListView painTypeList = ViewBindings.findChildViewById(rootView, id);
      if (painTypeList == null) {
        break missingId;
      }

      // rootView is cast again to fill the private root field; it is the same object already
      // stored in mainLayout.
      return new FrequencyOfPainFragmentBinding((RelativeLayout) rootView, lngTitle,
          lngTitlePatient, lngTitlePractioner, mainLayout, navigationBar, painTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

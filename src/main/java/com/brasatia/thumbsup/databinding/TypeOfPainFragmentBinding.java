/*
 * Wraps the type_of_pain_fragment layout, whose root is a RelativeLayout, exposing a LinearLayout,
 * two TextViews, a navigation bar view from an imported UI library, a ListView and the root again
 * as mainLayout. bind looks up five children by id in declaration order and fills mainLayout from
 * the root without searching. A returned binding therefore always holds six non-null views, and
 * any missing id ends in an exception instead.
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

public final class TypeOfPainFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout lngTitle;

  @NonNull
  public final TextView lngTitlePatient;

  @NonNull
  public final TextView lngTitlePractioner;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FMSNavigationBar navigationBar;

  @NonNull
  public final ListView painTypeList;

  /**
   * Private, so bind is the only producer. mainLayout and rootView are the same instance whenever
   * an object is built.
   */
  private TypeOfPainFragmentBinding(@NonNull RelativeLayout rootView,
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
  public static TypeOfPainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeOfPainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so that bind receives the fragment root, not
    // parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.type_of_pain_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeOfPainFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No id lookup happens for mainLayout: the root is reused for it, so this cast is the only
      // check that the root is a RelativeLayout. id still holds R.id.lng_title_practioner at this
      // point.
      RelativeLayout mainLayout = (RelativeLayout) rootView;

      id = R.id.navigationBar;
      // The generic findChildViewById returns whatever type the assignment asks for. If the view
      // with this id is not an FMSNavigationBar, a ClassCastException occurs instead of the
      // missing-id error.
      FMSNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      id = R.id.pain_type_list;
      ListView painTypeList = ViewBindings.findChildViewById(rootView, id);
      if (painTypeList == null) {
        break missingId;
      }

      return new TypeOfPainFragmentBinding((RelativeLayout) rootView, lngTitle, lngTitlePatient,
          lngTitlePractioner, mainLayout, navigationBar, painTypeList);
    }
    // For example, a layout without pain_type_list passes the first four lookups, leaves id as
    // R.id.pain_type_list, and the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

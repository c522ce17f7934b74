/*
 * Binds the language selection screen: a RelativeLayout root with a ListView of languages and an
 * FMSNavigationBar. bind looks up the list first and the navigation bar second, and also exposes
 * the root as mainLayout. It throws a NullPointerException naming the first id it cannot find.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSNavigationBar;
import com.brasatia.thumbsup.R;

public final class SelectLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView languageList;

  /**
   * This is not a child: bind stores the root here by casting rootView, so mainLayout and
   * getRoot() return the same object.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final FMSNavigationBar navigationBar;

  private SelectLanguageFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView languageList, @NonNull RelativeLayout mainLayout,
      @NonNull FMSNavigationBar navigationBar) {
    this.rootView = rootView;
    this.languageList = languageList;
    this.mainLayout = mainLayout;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.languageList;
      ListView languageList = ViewBindings.findChildViewById(rootView, id);
      if (languageList == null) {
        break missingId;
      }

      RelativeLayout mainLayout = (RelativeLayout) rootView;

      // R.id.navigationBar is also looked up by SelectMoodFragmentBinding; ids are resolved within
      // each tree, so each binding finds the bar in its own layout.
      id = R.id.navigationBar;
      FMSNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      return new SelectLanguageFragmentBinding((RelativeLayout) rootView, languageList, mainLayout,
          navigationBar);
    }
    // If both views are absent, only languageList is named, because the first break ends the
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

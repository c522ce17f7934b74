/*
 * Binds the mood selection screen: a LinearLayout root with a GridView and an FMSNavigationBar.
 * inflate builds R.layout.select_mood_fragment, and bind looks up the grid and then the bar,
 * storing the root also as mainLayout. It throws a NullPointerException for the first id it cannot
 * find.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSNavigationBar;
import com.brasatia.thumbsup.R;

public final class SelectMoodFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView gridView;

  /**
   * The same object as the root, reached by casting rootView rather than by an id lookup.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final FMSNavigationBar navigationBar;

  private SelectMoodFragmentBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView,
      @NonNull LinearLayout mainLayout, @NonNull FMSNavigationBar navigationBar) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.mainLayout = mainLayout;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMoodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMoodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_mood_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMoodFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gridView;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // This cast sits between the two lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only after gridView has been found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.navigationBar;
      FMSNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      return new SelectMoodFragmentBinding((LinearLayout) rootView, gridView, mainLayout,
          navigationBar);
    }
    // For a missing navigation bar, the name comes out in id/navigationBar form, under the app's
    // resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

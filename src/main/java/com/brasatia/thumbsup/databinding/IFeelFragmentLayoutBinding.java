/*
 * Binds the I-feel fragment layout, a LinearLayout root with one LinearLayout child, the
 * ll_feel_container ID, as the container field. Inflation and binding share one path through bind,
 * which either returns the binding or throws naming that ID when the container is missing.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class IFeelFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFeelContainer;

  /**
   * Private; bind calls it only after finding the container.
   */
  private IFeelFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llFeelContainer) {
    this.rootView = rootView;
    this.llFeelContainer = llFeelContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFeelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFeelFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null and only affects layout parameters; with true
    // it must be non-null for addView.
    View root = inflater.inflate(R.layout.i_feel_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFeelFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Single lookup, so a missing-view error always names ll_feel_container.
      id = R.id.ll_feel_container;
      LinearLayout llFeelContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFeelContainer == null) {
        break missingId;
      }

      // The root and the container are both LinearLayouts; a root of another type throws
      // ClassCastException here.
      return new IFeelFragmentLayoutBinding((LinearLayout) rootView, llFeelContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the phone home-screen layout: a RelativeLayout root holding a left FrameLayout and two
 * included sub-layouts, the bottom bar and the title bar. bind finds each included view by ID and
 * hands it to that sub-layout's own binding class, so the result nests a BottomBarLayoutBinding
 * and a TitlebarBinding alongside the frame. Lookups and nested binds run in a fixed order, and a
 * missing view at this level throws naming its ID.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class HomeScreenLayoutPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included bottom bar, built from the view with the bottom_bar ID.
   */
  @NonNull
  public final BottomBarLayoutBinding bottomBar;

  @NonNull
  public final FrameLayout leftFrame;

  @NonNull
  public final TitlebarBinding titlebar;

  private HomeScreenLayoutPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomBarLayoutBinding bottomBar, @NonNull FrameLayout leftFrame,
      @NonNull TitlebarBinding titlebar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.leftFrame = leftFrame;
    this.titlebar = titlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenLayoutPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_screen_layout_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenLayoutPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_bar;
      // Kept as a plain View because it is only a root handed on to the nested binding's bind.
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }
      // Runs before left_frame is checked, so an exception from the nested bind, such as one for a
      // missing view inside the bottom bar, propagates unchanged and takes precedence over a
      // missing left_frame.
      BottomBarLayoutBinding binding_bottomBar = BottomBarLayoutBinding.bind(bottomBar);

      id = R.id.left_frame;
      FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
      if (leftFrame == null) {
        break missingId;
      }

      id = R.id.titlebar;
      View titlebar = ViewBindings.findChildViewById(rootView, id);
      if (titlebar == null) {
        break missingId;
      }
      // Same nesting as the bottom bar; a failure inside the title bar's own bind propagates from
      // here, not through the missing-ID path below.
      TitlebarBinding binding_titlebar = TitlebarBinding.bind(titlebar);

      // Reached only when all three views exist and both nested binds returned; a
      // non-RelativeLayout root throws ClassCastException.
      return new HomeScreenLayoutPhoneBinding((RelativeLayout) rootView, binding_bottomBar,
          leftFrame, binding_titlebar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

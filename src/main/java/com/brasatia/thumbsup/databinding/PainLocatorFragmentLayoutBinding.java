/*
 * Binds the pain locator screen: a RelativeLayout root containing a ScalingFrameLayout body frame,
 * a TouchImageView body image, flip and reset buttons, and a second RelativeLayout of pain
 * buttons. inflate creates the tree from R.layout.pain_locator_fragment_layout and passes it to
 * bind. bind checks five child ids one after another and throws a NullPointerException for the
 * first one that is absent. mainContainer is the root itself rather than a looked-up child.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.ui.view.ScalingFrameLayout;
import com.brasatia.thumbsup.ui.view.TouchImageView;

public final class PainLocatorFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScalingFrameLayout bodyFrame;

  @NonNull
  public final TouchImageView bodyImage;

  @NonNull
  public final ImageButton flip;

  @NonNull
  public final RelativeLayout mainContainer;

  @NonNull
  public final RelativeLayout painButtonsRight;

  @NonNull
  public final ImageButton reset;

  private PainLocatorFragmentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ScalingFrameLayout bodyFrame, @NonNull TouchImageView bodyImage,
      @NonNull ImageButton flip, @NonNull RelativeLayout mainContainer,
      @NonNull RelativeLayout painButtonsRight, @NonNull ImageButton reset) {
    this.rootView = rootView;
    this.bodyFrame = bodyFrame;
    this.bodyImage = bodyImage;
    this.flip = flip;
    this.mainContainer = mainContainer;
    this.painButtonsRight = painButtonsRight;
    this.reset = reset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PainLocatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PainLocatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. When attachToParent is true, the
    // root is added to parent by hand, after layout parameters from parent have been applied.
    View root = inflater.inflate(R.layout.pain_locator_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PainLocatorFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.body_frame;
      // The generic findChildViewById returns whatever type the variable asks for. A view with
      // this id but of another class would therefore fail here with ClassCastException rather than
      // with the missing-view error.
      ScalingFrameLayout bodyFrame = ViewBindings.findChildViewById(rootView, id);
      if (bodyFrame == null) {
        break missingId;
      }

      id = R.id.body_image;
      TouchImageView bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }

      id = R.id.flip;
      ImageButton flip = ViewBindings.findChildViewById(rootView, id);
      if (flip == null) {
        break missingId;
      }

      // This is a cast, not a lookup: the root must be a RelativeLayout, and the same object is
      // later stored as both rootView and mainContainer.
      RelativeLayout mainContainer = (RelativeLayout) rootView;

      id = R.id.pain_buttons_right;
      RelativeLayout painButtonsRight = ViewBindings.findChildViewById(rootView, id);
      if (painButtonsRight == null) {
        break missingId;
      }

      id = R.id.reset;
      ImageButton reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      return new PainLocatorFragmentLayoutBinding((RelativeLayout) rootView, bodyFrame, bodyImage,
          flip, mainContainer, painButtonsRight, reset);
    }
    // If both the flip and reset buttons are absent, only flip is named, because the first break
    // ends the checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

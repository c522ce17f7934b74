/*
 * Wraps the splash_screen layout, whose root is a RelativeLayout, and gives typed access to its
 * two ImageViews and two TextViews. The inflate methods build the view tree and pass its root to
 * bind. bind looks up each child by id in a fixed order and either returns a binding holding all
 * four or throws, naming the first id it could not find.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class SplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashIcon;

  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final TextView splashSubtitle;

  @NonNull
  public final TextView splashTitle;

  private SplashScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashIcon,
      @NonNull ImageView splashLogo, @NonNull TextView splashSubtitle,
      @NonNull TextView splashTitle) {
    this.rootView = rootView;
    this.splashIcon = splashIcon;
    this.splashLogo = splashLogo;
    this.splashSubtitle = splashSubtitle;
    this.splashTitle = splashTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater returns
    // the parent rather than the new root, and bind would then search the wrong view. When
    // attachToParent is true, parent must be non-null because the root is added to it by hand.
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. Only the path where all four views are found returns from inside it.
    missingId: {
      id = R.id.splash_icon;
      ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = R.id.splash_subtitle;
      TextView splashSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (splashSubtitle == null) {
        break missingId;
      }

      id = R.id.splash_title;
      TextView splashTitle = ViewBindings.findChildViewById(rootView, id);
      if (splashTitle == null) {
        break missingId;
      }

      return new SplashScreenBinding((RelativeLayout) rootView, splashIcon, splashLogo,
          splashSubtitle, splashTitle);
    }
    // Example: if splash_title is absent, the first three lookups pass and id is
    // R.id.splash_title. The message then ends with that id's full resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

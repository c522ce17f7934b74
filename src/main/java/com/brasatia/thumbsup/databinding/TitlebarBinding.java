/*
 * Wraps the titlebar layout, whose root is a RelativeLayout, exposing six child views: two
 * TextViews, an ImageView, a LinearLayout, a nested RelativeLayout and a plain View. inflate
 * creates the tree and bind resolves each child by id, so every field of a returned binding refers
 * to a view that was found. A layout edit that drops or renames any of these ids makes bind throw
 * instead of returning.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class TitlebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ImageButtonDone;

  @NonNull
  public final TextView TextView01TitleBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout backButtonContainer;

  @NonNull
  public final RelativeLayout titlebarMainContainer;

  @NonNull
  public final View titlebarSeparator;

  /**
   * The constructor is private, so bind is the only way to build an instance. It passes in only
   * views it has already checked for null, and each final field is set once here.
   */
  private TitlebarBinding(@NonNull RelativeLayout rootView, @NonNull TextView ImageButtonDone,
      @NonNull TextView TextView01TitleBar, @NonNull ImageView backButton,
      @NonNull LinearLayout backButtonContainer, @NonNull RelativeLayout titlebarMainContainer,
      @NonNull View titlebarSeparator) {
    this.rootView = rootView;
    this.ImageButtonDone = ImageButtonDone;
    this.TextView01TitleBar = TextView01TitleBar;
    this.backButton = backButton;
    this.backButtonContainer = backButtonContainer;
    this.titlebarMainContainer = titlebarMainContainer;
    this.titlebarSeparator = titlebarSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the root take its layout params from the parent. The
    // inflated root, not the parent, is what bind must receive.
    View root = inflater.inflate(R.layout.titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, the error names the earliest
      // one. Note that the field is typed TextView, so the layout must declare that id on a
      // TextView or a subclass.
      id = R.id.ImageButtonDone;
      TextView ImageButtonDone = ViewBindings.findChildViewById(rootView, id);
      if (ImageButtonDone == null) {
        break missingId;
      }

      id = R.id.TextView01_TitleBar;
      TextView TextView01TitleBar = ViewBindings.findChildViewById(rootView, id);
      if (TextView01TitleBar == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backButtonContainer;
      LinearLayout backButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (backButtonContainer == null) {
        break missingId;
      }

      id = R.id.titlebar_main_container;
      RelativeLayout titlebarMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMainContainer == null) {
        break missingId;
      }

      id = R.id.titlebarSeparator;
      View titlebarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeparator == null) {
        break missingId;
      }

      return new TitlebarBinding((RelativeLayout) rootView, ImageButtonDone, TextView01TitleBar,
          backButton, backButtonContainer, titlebarMainContainer, titlebarSeparator);
    }
    // id holds the value set just before the failing break. For example, if only titlebarSeparator
    // is missing, the message names R.id.titlebarSeparator. The String local shares the block
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

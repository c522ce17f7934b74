/*
 * Wraps the titlebar_dialogs layout, whose root is a FrameLayout, exposing three TextViews and an
 * ImageView. bind is the common endpoint of both inflate overloads. It resolves the four children
 * by id, and a binding is returned only when all of them are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class TitlebarDialogsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView TextButtonLeft;

  @NonNull
  public final TextView TextButtonRight;

  @NonNull
  public final TextView TextView01TitleBar;

  @NonNull
  public final ImageView backButton;

  private TitlebarDialogsBinding(@NonNull FrameLayout rootView, @NonNull TextView TextButtonLeft,
      @NonNull TextView TextButtonRight, @NonNull TextView TextView01TitleBar,
      @NonNull ImageView backButton) {
    this.rootView = rootView;
    this.TextButtonLeft = TextButtonLeft;
    this.TextButtonRight = TextButtonRight;
    this.TextView01TitleBar = TextView01TitleBar;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitlebarDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitlebarDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually after inflation, so the returned root is always the inflated
    // FrameLayout and never the parent. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.titlebar_dialogs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitlebarDialogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids TextView01_TitleBar and backButton looked up below are the same R.id names used by
      // TitlebarBinding. Renaming either in the layouts affects both bindings.
      id = R.id.TextButton_Left;
      TextView TextButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (TextButtonLeft == null) {
        break missingId;
      }

      id = R.id.TextButton_Right;
      TextView TextButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (TextButtonRight == null) {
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

      // This cast throws a ClassCastException if rootView is not a FrameLayout, so bind only
      // accepts the root of a layout shaped like titlebar_dialogs.
      return new TitlebarDialogsBinding((FrameLayout) rootView, TextButtonLeft, TextButtonRight,
          TextView01TitleBar, backButton);
    }
    // For example, if TextButton_Right is missing, the block exits after the second lookup and the
    // resource name of R.id.TextButton_Right is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

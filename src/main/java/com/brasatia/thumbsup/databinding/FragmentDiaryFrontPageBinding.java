/*
 * Gives typed access to the fragment_diary_front_page layout: an add button LinearLayout, a
 * RecyclerView, and a plain padding View, all under a LinearLayout root. inflate builds the tree
 * and passes it to bind, which checks each child in order and throws on the first missing one.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class FragmentDiaryFrontPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View viewTitleBarPadding;

  /**
   * Called only from bind after all three lookups succeed.
   */
  private FragmentDiaryFrontPageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addButton, @NonNull RecyclerView recyclerView,
      @NonNull View viewTitleBarPadding) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.recyclerView = recyclerView;
    this.viewTitleBarPadding = viewTitleBarPadding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiaryFrontPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryFrontPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams; it is attached below only if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_diary_front_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order addButton, recyclerView, viewTitleBarPadding. If the last two are
   * both absent, the message names recyclerView.
   */
  @NonNull
  public static FragmentDiaryFrontPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addButton;
      LinearLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Declared as View, so the only way this step fails is the id being missing, not a class
      // mismatch.
      id = R.id.viewTitleBarPadding;
      View viewTitleBarPadding = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBarPadding == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed.
      return new FragmentDiaryFrontPageBinding((LinearLayout) rootView, addButton, recyclerView,
          viewTitleBarPadding);
    }
    // id keeps the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

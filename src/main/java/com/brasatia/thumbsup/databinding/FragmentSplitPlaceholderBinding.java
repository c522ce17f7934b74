/*
 * Binds the split-view placeholder layout, a FrameLayout root containing two TextViews for the
 * nothing-selected and select-item messages. The inflate overloads delegate down to bind, which
 * looks up the two TextViews in order and produces a binding only when both exist. A missing child
 * stops the lookup and raises a NullPointerException carrying that child's resource name.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class FragmentSplitPlaceholderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvResourcesNothingSelected;

  @NonNull
  public final TextView tvResourcesSelectItem;

  /**
   * Private constructor; bind is the single entry point and passes only views it has already
   * located.
   */
  private FragmentSplitPlaceholderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvResourcesNothingSelected, @NonNull TextView tvResourcesSelectItem) {
    this.rootView = rootView;
    this.tvResourcesNothingSelected = tvResourcesNothingSelected;
    this.tvResourcesSelectItem = tvResourcesSelectItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSplitPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSplitPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the inflated root is detached until the addView call,
    // which happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_split_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSplitPlaceholderBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checked first, so when both TextViews are missing the error names
      // tv_resources_nothing_selected.
      id = R.id.tv_resources_nothing_selected;
      TextView tvResourcesNothingSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesNothingSelected == null) {
        break missingId;
      }

      id = R.id.tv_resources_select_item;
      TextView tvResourcesSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvResourcesSelectItem == null) {
        break missingId;
      }

      // Both TextViews were found; the root must be a FrameLayout or this cast throws
      // ClassCastException.
      return new FragmentSplitPlaceholderBinding((FrameLayout) rootView, tvResourcesNothingSelected,
          tvResourcesSelectItem);
    }
    // Resolves the last ID tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

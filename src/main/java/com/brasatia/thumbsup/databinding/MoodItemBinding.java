/*
 * Binds one mood list entry, whose root is a PCUSelectableListItem holding a check icon and two
 * text views, one for the emoji and one for the label. inflate builds the tree from
 * R.layout.mood_item and hands it to bind. bind looks up the three children in order and stops at
 * the first missing one with a NullPointerException naming its id.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.ui.view.PCUSelectableListItem;

public final class MoodItemBinding implements ViewBinding {
  @NonNull
  private final PCUSelectableListItem rootView;

  @NonNull
  public final ImageView ivMoodCheck;

  /**
   * This refers to the root itself. bind casts rootView instead of searching for it, so the root
   * must be a PCUSelectableListItem or the cast throws ClassCastException.
   */
  @NonNull
  public final PCUSelectableListItem rlMoodRoot;

  @NonNull
  public final TextView tvMoodEmoji;

  @NonNull
  public final TextView tvMoodText;

  private MoodItemBinding(@NonNull PCUSelectableListItem rootView, @NonNull ImageView ivMoodCheck,
      @NonNull PCUSelectableListItem rlMoodRoot, @NonNull TextView tvMoodEmoji,
      @NonNull TextView tvMoodText) {
    this.rootView = rootView;
    this.ivMoodCheck = ivMoodCheck;
    this.rlMoodRoot = rlMoodRoot;
    this.tvMoodEmoji = tvMoodEmoji;
    this.tvMoodText = tvMoodText;
  }

  @Override
  @NonNull
  public PCUSelectableListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static MoodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mood_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoodItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in the order declared, so if both iv_mood_check and tv_mood_text are
      // absent, the error names iv_mood_check.
      id = R.id.iv_mood_check;
      ImageView ivMoodCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivMoodCheck == null) {
        break missingId;
      }

      PCUSelectableListItem rlMoodRoot = (PCUSelectableListItem) rootView;

      id = R.id.tv_mood_emoji;
      TextView tvMoodEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodEmoji == null) {
        break missingId;
      }

      id = R.id.tv_mood_text;
      TextView tvMoodText = ViewBindings.findChildViewById(rootView, id);
      if (tvMoodText == null) {
        break missingId;
      }

      return new MoodItemBinding((PCUSelectableListItem) rootView, ivMoodCheck, rlMoodRoot,
          tvMoodEmoji, tvMoodText);
    }
    // This line is reached only through a break, and id still holds the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the describe_pain_view layout: five FrameLayouts, a text
 * container, a SeekBar and a title TextView. inflate builds the tree, optionally attaches it to a
 * parent, and calls bind. bind resolves each child by id in a fixed order and throws on the first
 * one that is missing; otherwise it fills the private constructor. The root is a LinearLayout and
 * is exposed through getRoot.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class DescribePainViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout flPainSmiley1;

  @NonNull
  public final FrameLayout flPainSmiley2;

  @NonNull
  public final FrameLayout flPainSmiley3;

  @NonNull
  public final FrameLayout flPainSmiley4;

  @NonNull
  public final FrameLayout flPainSmiley5;

  @NonNull
  public final LinearLayout llPainTextViewContainer;

  @NonNull
  public final SeekBar sbPain;

  @NonNull
  public final TextView tvPainTitle;

  /**
   * Reachable only through bind, so every argument has already been checked for null.
   */
  private DescribePainViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flPainSmiley1, @NonNull FrameLayout flPainSmiley2,
      @NonNull FrameLayout flPainSmiley3, @NonNull FrameLayout flPainSmiley4,
      @NonNull FrameLayout flPainSmiley5, @NonNull LinearLayout llPainTextViewContainer,
      @NonNull SeekBar sbPain, @NonNull TextView tvPainTitle) {
    this.rootView = rootView;
    this.flPainSmiley1 = flPainSmiley1;
    this.flPainSmiley2 = flPainSmiley2;
    this.flPainSmiley3 = flPainSmiley3;
    this.flPainSmiley4 = flPainSmiley4;
    this.flPainSmiley5 = flPainSmiley5;
    this.llPainTextViewContainer = llPainTextViewContainer;
    this.sbPain = sbPain;
    this.tvPainTitle = tvPainTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Declared after the methods but assigned first in the constructor. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public static DescribePainViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container LayoutParams and no attachment; the caller places the returned
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DescribePainViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build matching LayoutParams here; the view is added on the next
    // line, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.describe_pain_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout only in the final constructor call. A root of the wrong type
   * therefore fails with ClassCastException only after all eight children have been found.
   */
  @NonNull
  public static DescribePainViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The smiley frames are checked from 1 to 5. If frames 2 and 4 are both absent, the
      // exception names frame 2.
      id = R.id.fl_pain_smiley_1;
      FrameLayout flPainSmiley1 = ViewBindings.findChildViewById(rootView, id);
      if (flPainSmiley1 == null) {
        break missingId;
      }

      id = R.id.fl_pain_smiley_2;
      FrameLayout flPainSmiley2 = ViewBindings.findChildViewById(rootView, id);
      if (flPainSmiley2 == null) {
        break missingId;
      }

      id = R.id.fl_pain_smiley_3;
      FrameLayout flPainSmiley3 = ViewBindings.findChildViewById(rootView, id);
      if (flPainSmiley3 == null) {
        break missingId;
      }

      id = R.id.fl_pain_smiley_4;
      FrameLayout flPainSmiley4 = ViewBindings.findChildViewById(rootView, id);
      if (flPainSmiley4 == null) {
        break missingId;
      }

      id = R.id.fl_pain_smiley_5;
      FrameLayout flPainSmiley5 = ViewBindings.findChildViewById(rootView, id);
      if (flPainSmiley5 == null) {
        break missingId;
      }

      id = R.id.ll_pain_text_view_container;
      LinearLayout llPainTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPainTextViewContainer == null) {
        break missingId;
      }

      id = R.id.sb_pain;
      SeekBar sbPain = ViewBindings.findChildViewById(rootView, id);
      if (sbPain == null) {
        break missingId;
      }

      id = R.id.tv_pain_title;
      TextView tvPainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPainTitle == null) {
        break missingId;
      }

      // Every lookup succeeded, so the binding receives no nulls.
      return new DescribePainViewBinding((LinearLayout) rootView, flPainSmiley1, flPainSmiley2,
          flPainSmiley3, flPainSmiley4, flPainSmiley5, llPainTextViewContainer, sbPain,
          tvPainTitle);
    }
    // Converts the numeric id of the first missing view into its resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

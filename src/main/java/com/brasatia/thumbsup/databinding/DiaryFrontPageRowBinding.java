/*
 * Gives typed access to the four TextViews of the diary_front_page_row layout, named day, month,
 * mood and time, inside a LinearLayout root. inflate builds the tree and passes it to bind, which
 * looks up each text view and throws on the first one it cannot find.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class DiaryFrontPageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView mood;

  @NonNull
  public final TextView time;

  /**
   * Only bind calls this, and only after all four views were found.
   */
  private DiaryFrontPageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull TextView month, @NonNull TextView mood, @NonNull TextView time) {
    this.rootView = rootView;
    this.day = day;
    this.month = month;
    this.mood = mood;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the row gets no container LayoutParams and is returned detached.
   */
  @NonNull
  public static DiaryFrontPageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryFrontPageRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only builds LayoutParams from the parent; attaching is
    // done below on request.
    View root = inflater.inflate(R.layout.diary_front_page_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryFrontPageRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order day, month, mood, time. If month and time are both absent, the
      // exception names month.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.mood;
      TextView mood = ViewBindings.findChildViewById(rootView, id);
      if (mood == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast happens only here, after every child was found, so a root of the wrong type
      // surfaces as ClassCastException rather than the missing-view error.
      return new DiaryFrontPageRowBinding((LinearLayout) rootView, day, month, mood, time);
    }
    // getResourceName turns the failing id into a readable "package:type/entry" name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

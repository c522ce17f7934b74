/*
 * Gives typed access to the title and text TextViews of the diary_kind_item layout, held in a
 * LinearLayout root. inflate creates the tree and passes it to bind, which resolves both views by
 * id and throws if either is missing.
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

public final class DiaryKindItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textViewDiaryKindText;

  @NonNull
  public final TextView textViewDiaryKindTitle;

  /**
   * Private, so a binding only exists once bind has confirmed both text views.
   */
  private DiaryKindItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textViewDiaryKindText, @NonNull TextView textViewDiaryKindTitle) {
    this.rootView = rootView;
    this.textViewDiaryKindText = textViewDiaryKindText;
    this.textViewDiaryKindTitle = textViewDiaryKindTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryKindItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryKindItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the LayoutParams; it is not attached unless requested.
    View root = inflater.inflate(R.layout.diary_kind_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryKindItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The text view is checked before the title, so if both are absent the message names the
      // text view.
      id = R.id.textViewDiaryKindText;
      TextView textViewDiaryKindText = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiaryKindText == null) {
        break missingId;
      }

      id = R.id.textViewDiaryKindTitle;
      TextView textViewDiaryKindTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewDiaryKindTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here; any other root type throws ClassCastException
      // at this point.
      return new DiaryKindItemBinding((LinearLayout) rootView, textViewDiaryKindText,
          textViewDiaryKindTitle);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

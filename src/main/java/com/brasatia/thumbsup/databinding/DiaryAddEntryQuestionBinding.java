/*
 * Gives typed access to the diary_add_entry_question layout: an EditText, a title TextView, and
 * the root LinearLayout. inflate creates the tree and passes it to bind, which checks both
 * children and throws on the first one missing.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class DiaryAddEntryQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final LinearLayout linearLayoutRootQuestion;

  @NonNull
  public final TextView title;

  /**
   * Takes the root twice, once as rootView and once as linearLayoutRootQuestion; both end up
   * pointing to the same object.
   */
  private DiaryAddEntryQuestionBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull LinearLayout linearLayoutRootQuestion, @NonNull TextView title) {
    this.rootView = rootView;
    this.editText = editText;
    this.linearLayoutRootQuestion = linearLayoutRootQuestion;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryAddEntryQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryAddEntryQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens below, and only if requested.
    View root = inflater.inflate(R.layout.diary_add_entry_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryAddEntryQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // editText is checked before title, so if both are absent the message names editText.
      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      // The root serves as this field and is cast here, before the title lookup, so a
      // non-LinearLayout root throws ClassCastException even if title is also missing.
      LinearLayout linearLayoutRootQuestion = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiaryAddEntryQuestionBinding((LinearLayout) rootView, editText,
          linearLayoutRootQuestion, title);
    }
    // id holds whichever id failed last, as set just before its null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

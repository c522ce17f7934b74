/*
 * Gives typed access to the views of the fragment_add_diary_entry layout: a date label, a notes
 * EditText, mood text views, a question container, a ScrollView and several LinearLayouts. inflate
 * builds the tree and passes it to bind, which resolves each child by id in a fixed order, throws
 * on the first missing one, and otherwise fills the private constructor. The root LinearLayout is
 * stored twice, as rootView and as linearLayoutRootAddDiary.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class FragmentAddDiaryEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final EditText editTextDiaryNotes;

  @NonNull
  public final LinearLayout linearLayCurrentMoodContainer;

  @NonNull
  public final LinearLayout linearLayoutQuestionContainer;

  /**
   * The same object as the root. bind casts the root rather than looking up a child for it.
   */
  @NonNull
  public final LinearLayout linearLayoutRootAddDiary;

  /**
   * Unlike the field with the same name in DescribePainFragmentBinding, this one is a separate
   * child found by id, not the root.
   */
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView microphoneTip;

  @NonNull
  public final TextView moodEmoji;

  @NonNull
  public final TextView moodText;

  /**
   * Typed as ScrollView, so a view of another class under that id fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final ScrollView scrollViewAddDiary;

  @NonNull
  public final TextView textViewNotesTitle;

  /**
   * Private; bind supplies every view, and passes the root cast to LinearLayout as both rootView
   * and linearLayoutRootAddDiary.
   */
  private FragmentAddDiaryEntryBinding(@NonNull LinearLayout rootView, @NonNull TextView day,
      @NonNull EditText editTextDiaryNotes, @NonNull LinearLayout linearLayCurrentMoodContainer,
      @NonNull LinearLayout linearLayoutQuestionContainer,
      @NonNull LinearLayout linearLayoutRootAddDiary, @NonNull LinearLayout mainLayout,
      @NonNull TextView microphoneTip, @NonNull TextView moodEmoji, @NonNull TextView moodText,
      @NonNull ScrollView scrollViewAddDiary, @NonNull TextView textViewNotesTitle) {
    this.rootView = rootView;
    this.day = day;
    this.editTextDiaryNotes = editTextDiaryNotes;
    this.linearLayCurrentMoodContainer = linearLayCurrentMoodContainer;
    this.linearLayoutQuestionContainer = linearLayoutQuestionContainer;
    this.linearLayoutRootAddDiary = linearLayoutRootAddDiary;
    this.mainLayout = mainLayout;
    this.microphoneTip = microphoneTip;
    this.moodEmoji = moodEmoji;
    this.moodText = moodText;
    this.scrollViewAddDiary = scrollViewAddDiary;
    this.textViewNotesTitle = textViewNotesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiaryEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container LayoutParams and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDiaryEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater only derives LayoutParams from the parent; the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_add_diary_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout. It is cast midway through the lookups and again
   * at the end.
   */
  @NonNull
  public static FragmentAddDiaryEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ten children are looked up by id. The first one that returns null ends the block, so with
      // day and moodText both absent the message names day.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.editTextDiaryNotes;
      EditText editTextDiaryNotes = ViewBindings.findChildViewById(rootView, id);
      if (editTextDiaryNotes == null) {
        break missingId;
      }

      id = R.id.linearLayCurrentMoodContainer;
      LinearLayout linearLayCurrentMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayCurrentMoodContainer == null) {
        break missingId;
      }

      id = R.id.linearLayoutQuestionContainer;
      LinearLayout linearLayoutQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutQuestionContainer == null) {
        break missingId;
      }

      // This cast runs after the first four lookups, so a root of the wrong type throws
      // ClassCastException here even if a later child is also missing.
      LinearLayout linearLayoutRootAddDiary = (LinearLayout) rootView;

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.microphoneTip;
      TextView microphoneTip = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTip == null) {
        break missingId;
      }

      id = R.id.moodEmoji;
      TextView moodEmoji = ViewBindings.findChildViewById(rootView, id);
      if (moodEmoji == null) {
        break missingId;
      }

      id = R.id.moodText;
      TextView moodText = ViewBindings.findChildViewById(rootView, id);
      if (moodText == null) {
        break missingId;
      }

      // Looked up under the root like the others. Nesting of the other views inside the ScrollView
      // does not matter to these lookups.
      id = R.id.scrollViewAddDiary;
      ScrollView scrollViewAddDiary = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewAddDiary == null) {
        break missingId;
      }

      id = R.id.textViewNotesTitle;
      TextView textViewNotesTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewNotesTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views, so no field is ever null.
      return new FragmentAddDiaryEntryBinding((LinearLayout) rootView, day, editTextDiaryNotes,
          linearLayCurrentMoodContainer, linearLayoutQuestionContainer, linearLayoutRootAddDiary,
          mainLayout, microphoneTip, moodEmoji, moodText, scrollViewAddDiary, textViewNotesTitle);
    }
    // getResourceName converts the failing id into its "package:type/entry" name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

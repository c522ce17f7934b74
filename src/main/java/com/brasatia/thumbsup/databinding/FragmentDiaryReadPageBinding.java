/*
 * Binds the diary read-page layout, whose root is a ScrollView, to typed fields for a delete
 * button, day, month and time labels, mood emoji and text labels, and two LinearLayout containers.
 * Callers use either inflate overload or call bind directly on an existing view. In every path
 * bind runs the same ordered series of ID lookups, and the first missing child aborts the whole
 * binding with an exception naming that ID.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class FragmentDiaryReadPageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button buttonDeleteEntry;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout linearLayCurrentMoodContainer;

  @NonNull
  public final LinearLayout linearLayKindsContainer;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView moodEmoji;

  @NonNull
  public final TextView moodText;

  @NonNull
  public final TextView time;

  /**
   * Private: every argument has already been checked non-null by bind, so the NonNull annotations
   * on the fields hold for any instance.
   */
  private FragmentDiaryReadPageBinding(@NonNull ScrollView rootView,
      @NonNull Button buttonDeleteEntry, @NonNull TextView day,
      @NonNull LinearLayout linearLayCurrentMoodContainer,
      @NonNull LinearLayout linearLayKindsContainer, @NonNull TextView month,
      @NonNull TextView moodEmoji, @NonNull TextView moodText, @NonNull TextView time) {
    this.rootView = rootView;
    this.buttonDeleteEntry = buttonDeleteEntry;
    this.day = day;
    this.linearLayCurrentMoodContainer = linearLayCurrentMoodContainer;
    this.linearLayKindsContainer = linearLayKindsContainer;
    this.month = month;
    this.moodEmoji = moodEmoji;
    this.moodText = moodText;
    this.time = time;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent, so layout parameters declared on the layout's root are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentDiaryReadPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiaryReadPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the explicit addView below keeps the returned root
    // identical whether or not a parent is given.
    View root = inflater.inflate(R.layout.fragment_diary_read_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiaryReadPageBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // A break from inside this labeled block skips the return and lands on the error path, with id
    // still holding the ID whose lookup returned null.
    missingId: {
      // Lookups stop at the first null, so if both day and time were absent the message would name
      // day, the earlier of the two in this order.
      id = R.id.buttonDeleteEntry;
      Button buttonDeleteEntry = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteEntry == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.linearLayCurrentMoodContainer;
      LinearLayout linearLayCurrentMoodContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayCurrentMoodContainer == null) {
        break missingId;
      }

      id = R.id.linearLayKindsContainer;
      LinearLayout linearLayKindsContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayKindsContainer == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all eight children were found; the root must be a ScrollView or the cast
      // throws ClassCastException.
      return new FragmentDiaryReadPageBinding((ScrollView) rootView, buttonDeleteEntry, day,
          linearLayCurrentMoodContainer, linearLayKindsContainer, month, moodEmoji, moodText, time);
    }
    // getResourceName gives the package:type/entry form of the ID, which makes the message
    // readable rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

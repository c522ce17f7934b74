/*
 * Wraps the miscellaneous phrases dialog layout. inflate builds the view tree from
 * R.layout.miscellaneous_phrases_dialog, and bind looks up each required child by id and keeps it
 * in a public final field. The lookups run in a fixed order inside a labeled block, and the first
 * one that finds nothing jumps out to throw a NullPointerException naming that id. The root must
 * be a LinearLayout, and it is exposed both through getRoot and as llRootDialog.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class MiscellaneousPhrasesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMainContainerDialog;

  @NonNull
  public final ImageView ivCancel;

  /**
   * This is the root view itself, not a separate child; bind fills it by casting rootView rather
   * than by searching.
   */
  @NonNull
  public final LinearLayout llRootDialog;

  @NonNull
  public final TextView tvDialogPatientWord;

  @NonNull
  public final TextView tvDialogPractWord;

  private MiscellaneousPhrasesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMainContainerDialog, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llRootDialog, @NonNull TextView tvDialogPatientWord,
      @NonNull TextView tvDialogPractWord) {
    this.rootView = rootView;
    this.flMainContainerDialog = flMainContainerDialog;
    this.ivCancel = ivCancel;
    this.llRootDialog = llRootDialog;
    this.tvDialogPatientWord = tvDialogPatientWord;
    this.tvDialogPractWord = tvDialogPractWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiscellaneousPhrasesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiscellaneousPhrasesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the inflated root rather than the
    // parent. A given parent still supplies layout parameters, and the attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.miscellaneous_phrases_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiscellaneousPhrasesDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup that just ran, so a break out of this block lets the
    // code after it name the missing view.
    missingId: {
      id = R.id.fl_main_container_dialog;
      FrameLayout flMainContainerDialog = ViewBindings.findChildViewById(rootView, id);
      if (flMainContainerDialog == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Because this is a cast, a root that is not a LinearLayout fails here with
      // ClassCastException, after both earlier lookups have passed.
      LinearLayout llRootDialog = (LinearLayout) rootView;

      id = R.id.tv_dialog_patient_word;
      TextView tvDialogPatientWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPatientWord == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pract_word;
      TextView tvDialogPractWord = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPractWord == null) {
        break missingId;
      }

      return new MiscellaneousPhrasesDialogBinding((LinearLayout) rootView, flMainContainerDialog,
          ivCancel, llRootDialog, tvDialogPatientWord, tvDialogPractWord);
    }
    // getResourceName returns the package:type/entry form, so a missing iv_cancel is reported with
    // an id/iv_cancel entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

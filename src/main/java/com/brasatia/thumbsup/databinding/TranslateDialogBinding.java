/*
 * Wraps the translate_dialog layout, whose root is a RelativeLayout, exposing thirteen views: two
 * EditTexts, a FrameLayout, five ImageViews, two TextView labels, another TextView, a ProgressBar
 * and the root itself. Both inflate overloads end in bind. bind performs twelve id lookups in the
 * order the fields are declared, and llRootDialog is filled from the root rather than by a search.
 * A binding exists only once every lookup has succeeded. Otherwise bind throws, naming the first
 * missing id, and no partial binding is ever returned.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class TranslateDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtTranslateWord1;

  @NonNull
  public final EditText edtTranslateWord2;

  @NonNull
  public final FrameLayout flMainContainerDialog;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivTranslateClear;

  @NonNull
  public final ImageView ivTranslateFlipLanguage;

  @NonNull
  public final ImageView ivTranslateSpeakerLanguage1;

  @NonNull
  public final ImageView ivTranslateSpeakerLanguage2;

  @NonNull
  public final RelativeLayout llRootDialog;

  @NonNull
  public final TextView microphoneTip;

  @NonNull
  public final ProgressBar pbTranslate;

  @NonNull
  public final TextView tvTranslateLabelLanguage1;

  @NonNull
  public final TextView tvTranslateLabelLanguage2;

  /**
   * Private, so instances come only from bind. Every argument is non-null when it arrives here,
   * which is what the NonNull annotations on the public fields rely on.
   */
  private TranslateDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtTranslateWord1, @NonNull EditText edtTranslateWord2,
      @NonNull FrameLayout flMainContainerDialog, @NonNull ImageView ivCancel,
      @NonNull ImageView ivTranslateClear, @NonNull ImageView ivTranslateFlipLanguage,
      @NonNull ImageView ivTranslateSpeakerLanguage1,
      @NonNull ImageView ivTranslateSpeakerLanguage2, @NonNull RelativeLayout llRootDialog,
      @NonNull TextView microphoneTip, @NonNull ProgressBar pbTranslate,
      @NonNull TextView tvTranslateLabelLanguage1, @NonNull TextView tvTranslateLabelLanguage2) {
    this.rootView = rootView;
    this.edtTranslateWord1 = edtTranslateWord1;
    this.edtTranslateWord2 = edtTranslateWord2;
    this.flMainContainerDialog = flMainContainerDialog;
    this.ivCancel = ivCancel;
    this.ivTranslateClear = ivTranslateClear;
    this.ivTranslateFlipLanguage = ivTranslateFlipLanguage;
    this.ivTranslateSpeakerLanguage1 = ivTranslateSpeakerLanguage1;
    this.ivTranslateSpeakerLanguage2 = ivTranslateSpeakerLanguage2;
    this.llRootDialog = llRootDialog;
    this.microphoneTip = microphoneTip;
    this.pbTranslate = pbTranslate;
    this.tvTranslateLabelLanguage1 = tvTranslateLabelLanguage1;
    this.tvTranslateLabelLanguage2 = tvTranslateLabelLanguage2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TranslateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the dialog's RelativeLayout.
    // Attaching at inflate time would instead return parent, and bind would look for these ids
    // under the wrong view.
    View root = inflater.inflate(R.layout.translate_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TranslateDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this block with id set to the lookup that just failed. Falling out of the
    // block is therefore always an error, and the normal exit is the return at its end.
    missingId: {
      id = R.id.edt_translate_word1;
      EditText edtTranslateWord1 = ViewBindings.findChildViewById(rootView, id);
      if (edtTranslateWord1 == null) {
        break missingId;
      }

      id = R.id.edt_translate_word2;
      EditText edtTranslateWord2 = ViewBindings.findChildViewById(rootView, id);
      if (edtTranslateWord2 == null) {
        break missingId;
      }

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

      id = R.id.iv_translate_clear;
      ImageView ivTranslateClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateClear == null) {
        break missingId;
      }

      id = R.id.iv_translate_flip_language;
      ImageView ivTranslateFlipLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateFlipLanguage == null) {
        break missingId;
      }

      id = R.id.iv_translate_speaker_language1;
      ImageView ivTranslateSpeakerLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateSpeakerLanguage1 == null) {
        break missingId;
      }

      id = R.id.iv_translate_speaker_language2;
      ImageView ivTranslateSpeakerLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTranslateSpeakerLanguage2 == null) {
        break missingId;
      }

      // No lookup is done for llRootDialog: the root view itself fills that field, so llRootDialog
      // and getRoot() return the same object. id is not changed here, and a ClassCastException,
      // not the missing-id error, results if the root is not a RelativeLayout.
      RelativeLayout llRootDialog = (RelativeLayout) rootView;

      // The lookups for the first eight views have already succeeded before this one runs, so a
      // missing microphoneTip is reported only when all those earlier ids exist.
      id = R.id.microphoneTip;
      TextView microphoneTip = ViewBindings.findChildViewById(rootView, id);
      if (microphoneTip == null) {
        break missingId;
      }

      id = R.id.pb_translate;
      ProgressBar pbTranslate = ViewBindings.findChildViewById(rootView, id);
      if (pbTranslate == null) {
        break missingId;
      }

      id = R.id.tv_translate_label_language1;
      TextView tvTranslateLabelLanguage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLabelLanguage1 == null) {
        break missingId;
      }

      id = R.id.tv_translate_label_language2;
      TextView tvTranslateLabelLanguage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTranslateLabelLanguage2 == null) {
        break missingId;
      }

      // rootView is cast twice, once for the private root field and once above for llRootDialog.
      // Both refer to the same instance.
      return new TranslateDialogBinding((RelativeLayout) rootView, edtTranslateWord1,
          edtTranslateWord2, flMainContainerDialog, ivCancel, ivTranslateClear,
          ivTranslateFlipLanguage, ivTranslateSpeakerLanguage1, ivTranslateSpeakerLanguage2,
          llRootDialog, microphoneTip, pbTranslate, tvTranslateLabelLanguage1,
          tvTranslateLabelLanguage2);
    }
    // Example: if the layout lacks pb_translate but has everything before it, id holds
    // R.id.pb_translate. The NullPointerException message then reads "Missing required view with
    // ID: " followed by its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

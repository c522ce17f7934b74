/*
 * Binds communicator_fragment_layout to typed fields for a ScrollView root. The fields are a
 * translate button, two GridLayouts, four SquaredFrameLayout cards, three FMSTextView pairs of
 * value and title, a main LinearLayout and an ImageView. inflate builds the layout and calls bind.
 * bind looks up all fifteen child views by id in a fixed order and builds the instance only when
 * every lookup succeeds. The ids btn_translate_dialog, buttonGrid, navigationGrid and the four
 * card ids are also looked up by the tablet binding, which gives the cards a different view type.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.ui.view.SquaredFrameLayout;

public final class CommunicatorFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnTranslateDialog;

  @NonNull
  public final GridLayout buttonGrid;

  @NonNull
  public final SquaredFrameLayout cardIFeel;

  @NonNull
  public final SquaredFrameLayout cardIHavePain;

  @NonNull
  public final SquaredFrameLayout cardINeed;

  @NonNull
  public final SquaredFrameLayout cardIWant;

  @NonNull
  public final FMSTextView caregiverSpeaks;

  @NonNull
  public final FMSTextView caregiverSpeaksTitle;

  @NonNull
  public final FMSTextView iAm;

  @NonNull
  public final FMSTextView iAmTitle;

  @NonNull
  public final FMSTextView iSpeak;

  @NonNull
  public final FMSTextView iSpeakTitle;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final GridLayout navigationGrid;

  @NonNull
  public final ImageView userIcon;

  /**
   * Each argument is copied into its final field as is. This is private, so only bind, after its
   * null checks, can build an instance.
   */
  private CommunicatorFragmentLayoutBinding(@NonNull ScrollView rootView,
      @NonNull Button btnTranslateDialog, @NonNull GridLayout buttonGrid,
      @NonNull SquaredFrameLayout cardIFeel, @NonNull SquaredFrameLayout cardIHavePain,
      @NonNull SquaredFrameLayout cardINeed, @NonNull SquaredFrameLayout cardIWant,
      @NonNull FMSTextView caregiverSpeaks, @NonNull FMSTextView caregiverSpeaksTitle,
      @NonNull FMSTextView iAm, @NonNull FMSTextView iAmTitle, @NonNull FMSTextView iSpeak,
      @NonNull FMSTextView iSpeakTitle, @NonNull LinearLayout mainContainer,
      @NonNull GridLayout navigationGrid, @NonNull ImageView userIcon) {
    this.rootView = rootView;
    this.btnTranslateDialog = btnTranslateDialog;
    this.buttonGrid = buttonGrid;
    this.cardIFeel = cardIFeel;
    this.cardIHavePain = cardIHavePain;
    this.cardINeed = cardINeed;
    this.cardIWant = cardIWant;
    this.caregiverSpeaks = caregiverSpeaks;
    this.caregiverSpeaksTitle = caregiverSpeaksTitle;
    this.iAm = iAm;
    this.iAmTitle = iAmTitle;
    this.iSpeak = iSpeak;
    this.iSpeakTitle = iSpeakTitle;
    this.mainContainer = mainContainer;
    this.navigationGrid = navigationGrid;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a container before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicatorFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false gives the root layout params from parent without adding
    // it. The optional addView below then attaches it exactly once, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.communicator_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicatorFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so when a lookup returns null and the block is left, id is
    // the view that was not found. Lookups after that one never run.
    missingId: {
      // Lookups follow the order of the constructor's arguments. A layout missing several views
      // reports only the one that comes first in this sequence, for example btn_translate_dialog
      // before buttonGrid.
      id = R.id.btn_translate_dialog;
      Button btnTranslateDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnTranslateDialog == null) {
        break missingId;
      }

      id = R.id.buttonGrid;
      GridLayout buttonGrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonGrid == null) {
        break missingId;
      }

      id = R.id.card_i_feel;
      // The card views must be SquaredFrameLayout here. findChildViewById returns the found view
      // typed to the variable, so a card declared with another view class gives a
      // ClassCastException rather than the missing-view exception.
      SquaredFrameLayout cardIFeel = ViewBindings.findChildViewById(rootView, id);
      if (cardIFeel == null) {
        break missingId;
      }

      id = R.id.card_i_have_pain;
      SquaredFrameLayout cardIHavePain = ViewBindings.findChildViewById(rootView, id);
      if (cardIHavePain == null) {
        break missingId;
      }

      id = R.id.card_i_need;
      SquaredFrameLayout cardINeed = ViewBindings.findChildViewById(rootView, id);
      if (cardINeed == null) {
        break missingId;
      }

      id = R.id.card_i_want;
      SquaredFrameLayout cardIWant = ViewBindings.findChildViewById(rootView, id);
      if (cardIWant == null) {
        break missingId;
      }

      // The three text pairs are each found as two separate FMSTextView ids, one for the value and
      // one for the title. Each must exist on its own.
      id = R.id.caregiver_speaks;
      FMSTextView caregiverSpeaks = ViewBindings.findChildViewById(rootView, id);
      if (caregiverSpeaks == null) {
        break missingId;
      }

      id = R.id.caregiver_speaks_title;
      FMSTextView caregiverSpeaksTitle = ViewBindings.findChildViewById(rootView, id);
      if (caregiverSpeaksTitle == null) {
        break missingId;
      }

      id = R.id.i_am;
      FMSTextView iAm = ViewBindings.findChildViewById(rootView, id);
      if (iAm == null) {
        break missingId;
      }

      id = R.id.i_am_title;
      FMSTextView iAmTitle = ViewBindings.findChildViewById(rootView, id);
      if (iAmTitle == null) {
        break missingId;
      }

      id = R.id.i_speak;
      FMSTextView iSpeak = ViewBindings.findChildViewById(rootView, id);
      if (iSpeak == null) {
        break missingId;
      }

      id = R.id.i_speak_title;
      FMSTextView iSpeakTitle = ViewBindings.findChildViewById(rootView, id);
      if (iSpeakTitle == null) {
        break missingId;
      }

      id = R.id.main_container;
      LinearLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.navigationGrid;
      GridLayout navigationGrid = ViewBindings.findChildViewById(rootView, id);
      if (navigationGrid == null) {
        break missingId;
      }

      id = R.id.userIcon;
      // The last lookup. Only after this succeeds is every local known to be non-null.
      ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // Casting rootView to ScrollView ties this binding to a layout whose root is a ScrollView.
      return new CommunicatorFragmentLayoutBinding((ScrollView) rootView, btnTranslateDialog,
          buttonGrid, cardIFeel, cardIHavePain, cardINeed, cardIWant, caregiverSpeaks,
          caregiverSpeaksTitle, iAm, iAmTitle, iSpeak, iSpeakTitle, mainContainer, navigationGrid,
          userIcon);
    }
    // The name of the first missing view is read from resources and put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

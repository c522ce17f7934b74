/*
 * Binds communicator_fragment_layout_tablet to typed fields for a LinearLayout root. inflate
 * builds the layout and calls bind, which looks up seven child views by id and then builds the
 * instance. It shares several ids with the phone binding, but the four cards are plain
 * FrameLayout. The main container is the root itself rather than a child.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class CommunicatorFragmentLayoutTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTranslateDialog;

  @NonNull
  public final GridLayout buttonGrid;

  @NonNull
  public final FrameLayout cardIFeel;

  @NonNull
  public final FrameLayout cardIHavePain;

  @NonNull
  public final FrameLayout cardINeed;

  @NonNull
  public final FrameLayout cardIWant;

  @NonNull
  public final LinearLayout mainContainer;

  @NonNull
  public final GridLayout navigationGrid;

  /**
   * mainContainer and rootView are passed as separate arguments, but bind supplies the same object
   * for both.
   */
  private CommunicatorFragmentLayoutTabletBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnTranslateDialog, @NonNull GridLayout buttonGrid,
      @NonNull FrameLayout cardIFeel, @NonNull FrameLayout cardIHavePain,
      @NonNull FrameLayout cardINeed, @NonNull FrameLayout cardIWant,
      @NonNull LinearLayout mainContainer, @NonNull GridLayout navigationGrid) {
    this.rootView = rootView;
    this.btnTranslateDialog = btnTranslateDialog;
    this.buttonGrid = buttonGrid;
    this.cardIFeel = cardIFeel;
    this.cardIHavePain = cardIHavePain;
    this.cardINeed = cardINeed;
    this.cardIWant = cardIWant;
    this.mainContainer = mainContainer;
    this.navigationGrid = navigationGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunicatorFragmentLayoutTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunicatorFragmentLayoutTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, so a
    // null parent together with attachToParent true fails there.
    View root = inflater.inflate(R.layout.communicator_fragment_layout_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunicatorFragmentLayoutTabletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first lookup. Any missing view ends the block, with id holding the id that was not
      // found.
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

      // Cards are found as FrameLayout, so a SquaredFrameLayout in this layout would also match. A
      // view that is not a FrameLayout would fail with ClassCastException instead.
      id = R.id.card_i_feel;
      FrameLayout cardIFeel = ViewBindings.findChildViewById(rootView, id);
      if (cardIFeel == null) {
        break missingId;
      }

      id = R.id.card_i_have_pain;
      FrameLayout cardIHavePain = ViewBindings.findChildViewById(rootView, id);
      if (cardIHavePain == null) {
        break missingId;
      }

      id = R.id.card_i_need;
      FrameLayout cardINeed = ViewBindings.findChildViewById(rootView, id);
      if (cardINeed == null) {
        break missingId;
      }

      id = R.id.card_i_want;
      FrameLayout cardIWant = ViewBindings.findChildViewById(rootView, id);
      if (cardIWant == null) {
        break missingId;
      }

      // mainContainer is taken from the root cast, with no id lookup. findChildViewById searches
      // only children, so it could not return the root. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout mainContainer = (LinearLayout) rootView;

      // id is set again because the cast above left it as card_i_want. A missing navigationGrid is
      // reported under its own id.
      id = R.id.navigationGrid;
      GridLayout navigationGrid = ViewBindings.findChildViewById(rootView, id);
      if (navigationGrid == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the binding's root and once as
      // mainContainer.
      return new CommunicatorFragmentLayoutTabletBinding((LinearLayout) rootView,
          btnTranslateDialog, buttonGrid, cardIFeel, cardIHavePain, cardINeed, cardIWant,
          mainContainer, navigationGrid);
    }
    // Reached only after a failed lookup. The exception names that single id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

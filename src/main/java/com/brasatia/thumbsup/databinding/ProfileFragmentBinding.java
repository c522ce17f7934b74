/*
 * Binds the profile screen, which shows three settings rows: body type, patient language and
 * practitioner language. Each row is made of a RelativeLayout, an FMSTextView title and a button
 * that is an included copy of the selectable list item. bind walks the rows in order, and for each
 * button it finds the included root by id and hands it to PcuSelectableListItemBinding.bind, so
 * the button fields are nested bindings rather than plain views. A missing outer view, or a
 * missing child inside any button, stops the walk with a NullPointerException naming that id.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding whose own root is the view with id bodyTypeButton. Its separator and text
   * views are reached through it, not through this class.
   */
  @NonNull
  public final PcuSelectableListItemBinding bodyTypeButton;

  @NonNull
  public final RelativeLayout bodyTypeLayout;

  @NonNull
  public final FMSTextView bodyTypeTitle;

  @NonNull
  public final PcuSelectableListItemBinding patientLanguageButton;

  @NonNull
  public final RelativeLayout patientLanguageLayout;

  @NonNull
  public final FMSTextView patientLanguageTitle;

  @NonNull
  public final PcuSelectableListItemBinding practitionerLanguageButton;

  @NonNull
  public final RelativeLayout practitionerLanguageLayout;

  @NonNull
  public final FMSTextView practitionerLanguageTitle;

  private ProfileFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull PcuSelectableListItemBinding bodyTypeButton,
      @NonNull RelativeLayout bodyTypeLayout, @NonNull FMSTextView bodyTypeTitle,
      @NonNull PcuSelectableListItemBinding patientLanguageButton,
      @NonNull RelativeLayout patientLanguageLayout, @NonNull FMSTextView patientLanguageTitle,
      @NonNull PcuSelectableListItemBinding practitionerLanguageButton,
      @NonNull RelativeLayout practitionerLanguageLayout,
      @NonNull FMSTextView practitionerLanguageTitle) {
    this.rootView = rootView;
    this.bodyTypeButton = bodyTypeButton;
    this.bodyTypeLayout = bodyTypeLayout;
    this.bodyTypeTitle = bodyTypeTitle;
    this.patientLanguageButton = patientLanguageButton;
    this.patientLanguageLayout = patientLanguageLayout;
    this.patientLanguageTitle = patientLanguageTitle;
    this.practitionerLanguageButton = practitionerLanguageButton;
    this.practitionerLanguageLayout = practitionerLanguageLayout;
    this.practitionerLanguageTitle = practitionerLanguageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyTypeButton;
      // Typed as a plain View because only its existence is checked here; the check that it is a
      // PCUSelectableListItem happens in the nested bind.
      View bodyTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeButton == null) {
        break missingId;
      }
      // The nested bind searches only under this button, so the three buttons can share the same
      // child ids without mixing up each other's views. If one of those children is absent, the
      // exception comes from the nested bind, and the later rows are never looked up.
      PcuSelectableListItemBinding binding_bodyTypeButton = PcuSelectableListItemBinding.bind(bodyTypeButton);

      id = R.id.bodyTypeLayout;
      RelativeLayout bodyTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeLayout == null) {
        break missingId;
      }

      id = R.id.bodyTypeTitle;
      FMSTextView bodyTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (bodyTypeTitle == null) {
        break missingId;
      }

      id = R.id.patientLanguageButton;
      View patientLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (patientLanguageButton == null) {
        break missingId;
      }
      PcuSelectableListItemBinding binding_patientLanguageButton = PcuSelectableListItemBinding.bind(patientLanguageButton);

      id = R.id.patientLanguageLayout;
      RelativeLayout patientLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (patientLanguageLayout == null) {
        break missingId;
      }

      id = R.id.patientLanguageTitle;
      FMSTextView patientLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (patientLanguageTitle == null) {
        break missingId;
      }

      // This row follows the same three steps as the body type row: button, layout, title. A
      // failure in the practitioner row is reported only after the body type and patient rows have
      // both bound.
      id = R.id.practitionerLanguageButton;
      View practitionerLanguageButton = ViewBindings.findChildViewById(rootView, id);
      if (practitionerLanguageButton == null) {
        break missingId;
      }
      PcuSelectableListItemBinding binding_practitionerLanguageButton = PcuSelectableListItemBinding.bind(practitionerLanguageButton);

      id = R.id.practitionerLanguageLayout;
      RelativeLayout practitionerLanguageLayout = ViewBindings.findChildViewById(rootView, id);
      if (practitionerLanguageLayout == null) {
        break missingId;
      }

      id = R.id.practitionerLanguageTitle;
      FMSTextView practitionerLanguageTitle = ViewBindings.findChildViewById(rootView, id);
      if (practitionerLanguageTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, at the end, so a root of another type passes
      // every lookup and then fails with ClassCastException.
      return new ProfileFragmentBinding((LinearLayout) rootView, binding_bodyTypeButton,
          bodyTypeLayout, bodyTypeTitle, binding_patientLanguageButton, patientLanguageLayout,
          patientLanguageTitle, binding_practitionerLanguageButton, practitionerLanguageLayout,
          practitionerLanguageTitle);
    }
    // Nested failures never reach this line, since they throw inside
    // PcuSelectableListItemBinding.bind; only outer ids are reported from here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the reusable selectable list item: a PCUSelectableListItem root with a separator and two
 * FMSTextView labels, one for the patient wording and one for the practitioner wording. bind runs
 * after inflate and is also called by ProfileFragmentBinding on included copies of this layout. It
 * must therefore work on any view whose children carry these ids.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.ui.view.PCUSelectableListItem;

public final class PcuSelectableListItemBinding implements ViewBinding {
  @NonNull
  private final PCUSelectableListItem rootView;

  @NonNull
  public final PCUSelectableListItem itemContainer;

  @NonNull
  public final View separator;

  @NonNull
  public final FMSTextView tvWorldPatient;

  @NonNull
  public final FMSTextView tvWorldPractioner;

  private PcuSelectableListItemBinding(@NonNull PCUSelectableListItem rootView,
      @NonNull PCUSelectableListItem itemContainer, @NonNull View separator,
      @NonNull FMSTextView tvWorldPatient, @NonNull FMSTextView tvWorldPractioner) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.separator = separator;
    this.tvWorldPatient = tvWorldPatient;
    this.tvWorldPractioner = tvWorldPractioner;
  }

  @Override
  @NonNull
  public PCUSelectableListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PcuSelectableListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcuSelectableListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pcu_selectable_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcuSelectableListItemBinding bind(@NonNull View rootView) {
    // The cast comes before the labeled block, so a root of the wrong type fails with
    // ClassCastException before any child lookup.
    PCUSelectableListItem itemContainer = (PCUSelectableListItem) rootView;

    int id;
    missingId: {
      View separator = ViewBindings.findChildViewById(rootView, R.id.separator);
      if (separator == null) {
        // Here id is set only on the failure path, right before each break. That is enough for the
        // code after the block to name the view that was missing.
        id = R.id.separator;
        break missingId;
      }

      FMSTextView tvWorldPatient = ViewBindings.findChildViewById(rootView, R.id.tv_world_patient);
      if (tvWorldPatient == null) {
        id = R.id.tv_world_patient;
        break missingId;
      }

      // The id spelling tv_world_practioner must match the layout exactly; a differently spelled
      // id would count as missing.
      FMSTextView tvWorldPractioner = ViewBindings.findChildViewById(rootView, R.id.tv_world_practioner);
      if (tvWorldPractioner == null) {
        id = R.id.tv_world_practioner;
        break missingId;
      }

      return new PcuSelectableListItemBinding((PCUSelectableListItem) rootView, itemContainer,
          separator, tvWorldPatient, tvWorldPractioner);
    }
    // For a copy bound from ProfileFragmentBinding, the message names this layout's child id, such
    // as separator, not the outer button id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the glossary list layout, a LinearLayout root with a cancel-search Button, a ListView and
 * a clearable edit text from fmslib. Inflation goes through bind, which looks up the three
 * children in a fixed order and builds the binding only when all are present. The first child not
 * found ends binding with a NullPointerException naming its ID, so a later missing child is
 * reported only once the earlier ones exist.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSClearableEditText;
import com.brasatia.thumbsup.R;

public final class GlossaryListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancelSearch;

  @NonNull
  public final ListView lvGlossaryFragment;

  /**
   * Typed as the fmslib clearable edit text, so the view with this ID must be that class or a
   * subclass.
   */
  @NonNull
  public final FMSClearableEditText svGlossaryFragment;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private GlossaryListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancelSearch, @NonNull ListView lvGlossaryFragment,
      @NonNull FMSClearableEditText svGlossaryFragment) {
    this.rootView = rootView;
    this.btnCancelSearch = btnCancelSearch;
    this.lvGlossaryFragment = lvGlossaryFragment;
    this.svGlossaryFragment = svGlossaryFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching is left to the addView call,
    // taken only when attachToParent is true.
    View root = inflater.inflate(R.layout.glossary_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryListFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // First in lookup order, so a layout missing all three children reports btn_cancel_search.
      id = R.id.btn_cancel_search;
      Button btnCancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.lv_glossary_fragment;
      ListView lvGlossaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (lvGlossaryFragment == null) {
        break missingId;
      }

      id = R.id.sv_glossary_fragment;
      // The generic lookup casts at this assignment, so a view with this ID of another type throws
      // ClassCastException instead of reaching the missing-ID path.
      FMSClearableEditText svGlossaryFragment = ViewBindings.findChildViewById(rootView, id);
      if (svGlossaryFragment == null) {
        break missingId;
      }

      // All three children exist; the root must be a LinearLayout or the cast throws.
      return new GlossaryListFragmentBinding((LinearLayout) rootView, btnCancelSearch,
          lvGlossaryFragment, svGlossaryFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one row of the language list: a LinearLayout root holding a single TextView for the
 * language name. inflate builds R.layout.select_language_list_item, and bind finds the text view
 * or throws a NullPointerException naming tv_item_language_list.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class SelectLanguageListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvItemLanguageList;

  private SelectLanguageListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemLanguageList) {
    this.rootView = rootView;
    this.tvItemLanguageList = tvItemLanguageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectLanguageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectLanguageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the row takes layout parameters from the parent but
    // is not added to it, leaving that to whoever owns the parent.
    View root = inflater.inflate(R.layout.select_language_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLanguageListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_item_language_list;
      TextView tvItemLanguageList = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLanguageList == null) {
        break missingId;
      }

      // The root is cast, not searched, and must be a LinearLayout.
      return new SelectLanguageListItemBinding((LinearLayout) rootView, tvItemLanguageList);
    }
    // There is only one lookup, so any failure reaching this line is about tv_item_language_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

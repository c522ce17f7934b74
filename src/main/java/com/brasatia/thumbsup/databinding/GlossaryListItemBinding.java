/*
 * Binds a glossary list row whose layout is a single TextView. With no children to find, bind only
 * checks the view for null and exposes the same TextView both as the root and as the text1 field.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brasatia.thumbsup.R;

public final class GlossaryListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the root TextView itself, not a child.
   */
  @NonNull
  public final TextView text1;

  private GlossaryListItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached; the addView below runs only for attachToParent true.
    View root = inflater.inflate(R.layout.glossary_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryListItemBinding bind(@NonNull View rootView) {
    // The only null check here, since no child lookup could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException on this cast; the same object is
    // passed twice below.
    TextView text1 = (TextView) rootView;

    return new GlossaryListItemBinding((TextView) rootView, text1);
  }
}

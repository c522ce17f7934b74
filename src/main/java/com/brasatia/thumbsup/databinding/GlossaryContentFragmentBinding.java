/*
 * Binds the glossary content layout, a LinearLayout root with one WebView, to typed fields. Both
 * inflate overloads delegate to bind, which succeeds only when the WebView with the
 * wv_glossary_content ID is found under the root and otherwise throws naming that ID.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brasatia.thumbsup.R;

public final class GlossaryContentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView wvGlossaryContent;

  /**
   * Private; bind supplies both arguments after checking the WebView exists.
   */
  private GlossaryContentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull WebView wvGlossaryContent) {
    this.rootView = rootView;
    this.wvGlossaryContent = wvGlossaryContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GlossaryContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GlossaryContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the root is added to parent below,
    // which therefore must not be null.
    View root = inflater.inflate(R.layout.glossary_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GlossaryContentFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so a failure always reports wv_glossary_content.
      id = R.id.wv_glossary_content;
      WebView wvGlossaryContent = ViewBindings.findChildViewById(rootView, id);
      if (wvGlossaryContent == null) {
        break missingId;
      }

      // Cast of the root happens after the lookup; a root other than a LinearLayout throws
      // ClassCastException.
      return new GlossaryContentFragmentBinding((LinearLayout) rootView, wvGlossaryContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

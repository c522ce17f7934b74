/*
 * Binds the booklet_fragment layout to typed fields: inflate builds the views from the layout
 * resource, then bind finds the button and the FMSWebView by id under the root and passes them to
 * the private constructor. Callers can only get an instance through bind, so each field holds a
 * view that was found, or construction fails with an exception that names the first absent id.
 */
package com.brasatia.thumbsup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalnolin.fmslib.ui.FMSWebView;
import com.brasatia.thumbsup.R;

public final class BookletFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBookletViewPdf;

  @NonNull
  public final FMSWebView wvBookletFragment;

  private BookletFragmentBinding(@NonNull ScrollView rootView,
      @NonNull Button btnBookletViewPdf, @NonNull FMSWebView wvBookletFragment) {
    this.rootView = rootView;
    this.btnBookletViewPdf = btnBookletViewPdf;
    this.wvBookletFragment = wvBookletFragment;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookletFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookletFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. The parent only supplies layout params here.
    // Attaching is done next with addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.booklet_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookletFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_booklet_view_pdf;
      Button btnBookletViewPdf = ViewBindings.findChildViewById(rootView, id);
      if (btnBookletViewPdf == null) {
        break missingId;
      }

      id = R.id.wv_booklet_fragment;
      FMSWebView wvBookletFragment = ViewBindings.findChildViewById(rootView, id);
      if (wvBookletFragment == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ScrollView.
      return new BookletFragmentBinding((ScrollView) rootView, btnBookletViewPdf,
          wvBookletFragment);
    }
    // id still holds the id whose lookup just failed, so the message names that view, in the
    // resource-name form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

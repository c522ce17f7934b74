/*
 * Shows one glossary entry in a WebView. The fragment arguments carry the entry's title and
 * content. loadMustache merges them into a template read from the app assets, and the resulting
 * HTML is loaded into the web view. The title from the arguments also becomes the screen title.
 * The navigation bars are set to black, with the library's navigation bar colour in the middle
 * slot.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.zalnolin.fmslib.FMSUtils;
import com.samskivert.mustache.Mustache;
import com.samskivert.mustache.Template;
import com.brasatia.thumbsup.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class PCUGlossaryContentFragment extends PCUBaseFragment {

  /**
   * Kept across view recreations, so the layout is inflated only once per fragment instance.
   */
  public View mInflateView;
  String title;
  private WebView webView;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {

    // A reused view may still be attached to its previous container. It is detached first because
    // Android refuses to add a view that already has a parent.
    if (mInflateView == null) {
      mInflateView = inflater.inflate(R.layout.glossary_content_fragment, container, false);
    } else if (mInflateView != null && mInflateView.getParent() != null) {
      ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
    }

    return mInflateView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = this.getArguments();
    webView = mInflateView.findViewById(R.id.wv_glossary_content);
    // An alpha of 1 out of 255 makes the white background almost fully transparent, so the layout
    // behind the page shows through.
    webView.setBackgroundColor(Color.argb(1, 255, 255, 255));
    String html = loadMustache(bundle);
    webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

    if (bundle != null) {
      title = bundle.getString("title");
      this.setTitle(title);
    }

    int navColor = FMSUtils.webColor("#000000");
    configureNavigationBars(
      navColor,
      getResources().getColor(R.color.fmsNavigationBarColor),
      navColor
    );
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("title", title);
  }

  private String loadMustache(Bundle bundle) {

    Map<String, String> templateData = new HashMap<String, String>();

    String template = null;
    try {
      InputStream inputStream =
        getActivity().getAssets().open("glossary/glossary-entry.html.mustache");
      template = FMSUtils.stringFromInputStream(inputStream);

    } catch (IOException e) {
      e.printStackTrace();
    }

    Template compiledTemplate = Mustache.compiler().compile(template);

    // Only keys present in the arguments go into the map. With no arguments, the template is
    // rendered against an empty map.
    if (bundle != null) {
      if (bundle.containsKey("title")) {
        templateData.put("title", bundle.getString("title"));
      }
      if (bundle.containsKey("content")) {
        templateData.put("content", bundle.getString("content"));
      }
    }

    return compiledTemplate.execute(templateData);
  }
}

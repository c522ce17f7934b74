/*
 * Lists glossary entries loaded from a JSON array in the app assets and lets the user search and
 * open them. glossaryItemsSource keeps every loaded item. glossaryItemsFiltered is what the list
 * shows and what a tap indexes into. Typing runs filterListWithQuery, which rebuilds the filtered
 * list and installs a new adapter. Tapping a row passes the entry's title, id and content to a new
 * PCUGlossaryContentFragment shown as the detail view.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSClearableEditText;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.GlossaryItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;

public class PCUGlossaryListFragment extends PCUBaseFragment {

  View mInflateView;
  ListView listView;

  ArrayList<GlossaryItem> glossaryItemsSource;
  ArrayList<GlossaryItem> glossaryItemsFiltered;
  FMSClearableEditText searchView;
  Button cancelButton;
  /**
   * Null until a row is tapped or a saved position is restored. onActivityCreated reads it back
   * from the key that onSaveInstanceState writes.
   */
  Integer currentPosition;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    if (savedInstanceState != null && savedInstanceState.containsKey("currentPosition")) {
      currentPosition = savedInstanceState.getInt("currentPosition");
    }
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {

    // Inflated once and reused. A reused view is detached from its old parent before being
    // returned.
    if (mInflateView == null) {
      mInflateView = inflater.inflate(R.layout.glossary_list_fragment, container, false);
    } else if (mInflateView.getParent() != null) {
      ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
    }

    return mInflateView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    glossaryItemsSource = new ArrayList<>();
    glossaryItemsFiltered = new ArrayList<>();

    JSONArray jsonArray = null;

    // Any failure reading or parsing the asset is only logged, which leaves jsonArray null and the
    // list empty.
    try {
      InputStream inputStream = getActivity().getAssets().open("glossary/glossary.json");
      String jsonString = FMSUtils.stringFromInputStream(inputStream);
      jsonArray = new JSONArray(jsonString);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (jsonArray != null) {
      for (int i = 0; i < jsonArray.length(); i++) {
        try {
          GlossaryItem glossaryItem = new GlossaryItem(jsonArray.getJSONObject(i));
          glossaryItemsSource.add(glossaryItem);
          glossaryItemsFiltered.add(glossaryItem);
        } catch (JSONException e) {
          e.printStackTrace();
          // The first entry that fails to parse ends the loop, so it and every later entry are
          // left out of both lists.
          break;
        }
      }
    }

    this.setTitle(getString(R.string.module_title_glossary));

    listView = mInflateView.findViewById(R.id.lv_glossary_fragment);

    searchView = mInflateView.findViewById(R.id.sv_glossary_fragment);
    cancelButton = mInflateView.findViewById(R.id.btn_cancel_search);

    ArrayAdapter adapter =
      new ArrayAdapter(
        getContext(),
        R.layout.glossary_list_item,
        glossaryItemsFiltered
      );

    listView.setAdapter(adapter);

    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    listView.setOnItemClickListener(
      (parent, itemView, position, id) -> {
        // position is an index into glossaryItemsFiltered, which is the list the current adapter
        // was built from.
        currentPosition = position;
        // A visible cancel button means the search field is in use. The keyboard is hidden, the
        // button removed and focus moved to the list. The row is then marked selected 333 ms later
        // rather than at once.
        if (cancelButton.getVisibility() == View.VISIBLE) {
          FMSDevice.hideVirtualKeyboard(searchView);
          cancelButton.setVisibility(View.GONE);
          itemView.postDelayed(() -> itemView.setSelected(true), 333);
          listView.requestFocus();
        } else {
          itemView.setSelected(true);
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", glossaryItemsFiltered.get(position).getTitle());
        bundle.putString("id", glossaryItemsFiltered.get(position).getId());
        bundle.putString("content", glossaryItemsFiltered.get(position).getContent());

        PCUGlossaryContentFragment glossaryContentFragment = new PCUGlossaryContentFragment();
        glossaryContentFragment.setArguments(bundle);
        showDetailFragment(glossaryContentFragment);
      }
    );

    // Filtering runs on every text change. This includes the cancel button clearing the field,
    // which brings back the full list.
    searchView.addTextChangedListener(
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
          filterListWithQuery(s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void afterTextChanged(Editable s) {}
      }
    );

    searchView.setOnFocusChangeListener(
      (v, hasFocus) -> {
        if (hasFocus) {
          cancelButton.setVisibility(View.VISIBLE);
        }
      }
    );

    cancelButton.setOnClickListener(
      v -> {
        searchView.setText("");
        cancelButton.setVisibility(View.GONE);
        FMSDevice.hideVirtualKeyboard(searchView);
        listView.requestFocus();
      }
    );

    int navColor = FMSUtils.webColor("#000000");
    configureNavigationBars(
      navColor,
      getResources().getColor(R.color.fmsNavigationBarColor),
      navColor
    );
  }

  private void filterListWithQuery(String searchQuery) {
    // An empty query makes the filtered list the source list itself, not a copy.
    if (searchQuery == null || searchQuery.isEmpty()) {
      glossaryItemsFiltered = glossaryItemsSource;
    } else {
      glossaryItemsFiltered = new ArrayList<>();
      ArrayList<GlossaryItem> otherMatches = new ArrayList<>();
      // Items whose title starts with the query, ignoring case, go first, sorted by lowercased
      // title. Items that match anywhere in the content, or elsewhere in the title, follow in
      // source order. For the query "ar", titles "Arm" and "Artery" lead and "Heart" comes after
      // them.
      for (GlossaryItem glossaryItem : glossaryItemsSource) {
        if (glossaryItem.getTitle().toLowerCase().startsWith(searchQuery.toLowerCase())) {
          glossaryItemsFiltered.add(glossaryItem);
        } else if (
          glossaryItem.getContent().toLowerCase().contains(searchQuery.toLowerCase()) ||
          (glossaryItem.getTitle().toLowerCase().contains(searchQuery.toLowerCase()) &&
          !glossaryItem.getTitle().startsWith(searchQuery.toLowerCase()))
        ) {
          otherMatches.add(glossaryItem);
        }
      }
      Collections.sort(
        glossaryItemsFiltered,
        (o1, o2) -> o1.getTitle().toLowerCase().compareTo(o2.getTitle().toLowerCase())
      );
      glossaryItemsFiltered.addAll(otherMatches);
    }
    // A new adapter is built because glossaryItemsFiltered may now be a different list object from
    // the one the old adapter holds.
    ArrayAdapter adapter =
      new ArrayAdapter(
        getContext(),
        R.layout.glossary_list_item,
        glossaryItemsFiltered
      );

    listView.setAdapter(adapter);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    if (currentPosition != null) {
      outState.putInt("currentPosition", currentPosition);
    }
  }
}

/*
 * Lets the user pick a body type from a list of every BodyType value and stores the choice in the
 * preferences. The title is looked up as a phrase in the patient's language. The layout and list
 * id are the same ones the language pickers use. A tap saves the chosen value and dismisses the
 * fragment.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalnolin.fmslib.ui.FMSFragment;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.ui.adapters.BodyTypeListAdapter;

public class PCUInitialSelectBodyTypeFragment extends FMSFragment {

  ListView mListView;
  private String title;
  private View mInflateView;
  private boolean firstBoot = false;

  public void setFirstBoot(boolean firstBoot) {
    this.firstBoot = firstBoot;
  }

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // The view is inflated once. A reused view is removed from its old parent so it can be
    // attached again.
    if (mInflateView == null) {
      mInflateView = inflater.inflate(R.layout.select_language_fragment, container, false);
    } else if (mInflateView.getParent() != null) {
      ((ViewGroup) mInflateView.getParent()).removeView(mInflateView);
    }

    return mInflateView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    initTitleBar();
    initList();
  }

  public void initTitleBar() {
    PreferenceKeys.getBodyType();
    Language patientLanguage = PreferenceKeys.getPatientLanguage();

    PhraseMapper phraseMapper = null;
    try {
      // The patient language is passed for both arguments and the title is taken from the patient
      // phrase, so it appears in the patient's language.
      phraseMapper = new PhraseMapper(patientLanguage, patientLanguage);
    } catch (Language.MissingPhraseDictionaryException e) {
      // Without the phrases the title stays as it is.
      e.printStackTrace();
      return;
    }

    setTitle(
      phraseMapper
        .phrase(PhraseDictionary.CodingKeys.languageUI, "selectBodyTypeTitle")
        .getPatientPhrase()
        .getText());
  }

  public void initList() {
    mListView = mInflateView.findViewById(R.id.languageList);
    BodyTypeListAdapter listAdapter = new BodyTypeListAdapter(
      getActivity(),
      BodyType.values()
    );
    mListView.setAdapter(listAdapter);

    mListView.setOnItemClickListener(
      (parent, view, position, id) -> {
        // save user selected body type
        PreferenceKeys.setBodyType((BodyType) mListView.getAdapter().getItem(position));

        dismiss(true, null);
      }
    );
  }
}

/*
 * Lets the user pick the practitioner language from a list of every Language value and saves it in
 * the preferences. The title text, however, is read in the patient language stored earlier. A tap
 * saves the choice and dismisses the fragment, then asks PCUMainActivity to recheck the language
 * preferences, so the host has to be that activity.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.zalnolin.fmslib.ui.FMSFragment;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;
import com.brasatia.thumbsup.ui.adapters.LanguageListAdapter;

public class PCUInitialSelectPractionerLanguageFragment extends FMSFragment {

  ListView mListView;
  private Button mConfirmationButton;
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
    // Inflated once. A reused view is detached from its old parent so Android can attach it again.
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

  public void initList() {

    mListView = mInflateView.findViewById(R.id.languageList);
    LanguageListAdapter listAdapter = new LanguageListAdapter(
      getActivity(),
      Language.values(),
      "language"
    );
    mListView.setAdapter(listAdapter);

    mListView.setOnItemClickListener(
      (parent, view, position, id) -> {
        PreferenceKeys.setPractitionerLanguage(
            (Language) mListView.getAdapter().getItem(position)
        );
        // The practitioner language is written before dismiss is called, so the callback passed to
        // it sees the new value. The cast in the callback throws ClassCastException if the host is
        // not PCUMainActivity.
        dismiss(
          false,
          () -> {
            PCUMainActivity activity = (PCUMainActivity) getFragmentActivity();
            activity.checkLanguagePreferenceSelected();
          }
        );

      }
    );
  }

  public void initTitleBar() {
    Language patientLanguage = PreferenceKeys.getPatientLanguage();
    PhraseMapper phraseMapper = null;
    try {
      // The patient language is used for both arguments here too, so this practitioner picker's
      // title appears in the patient's language.
      phraseMapper = new PhraseMapper(patientLanguage, patientLanguage);
    } catch (Language.MissingPhraseDictionaryException e) {
      // Without the phrases the title stays as it is.
      e.printStackTrace();
      return;
    }
    setTitle(
      phraseMapper
        .phrase(PhraseDictionary.CodingKeys.languageUI, "selectPractitionerLanguageTitle")
        .getPatientPhrase()
        .getText());
  }
}

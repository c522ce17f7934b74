/*
 * Lets the user pick the patient language from a list of every Language value and stores it in the
 * preferences. The title comes from the phrase dictionary in the currently stored patient
 * language. A tap saves the choice and dismisses the fragment. The host activity is then asked to
 * check the language preferences again, which ties this screen to PCUMainActivity.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalnolin.fmslib.ui.FMSFragment;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;
import com.brasatia.thumbsup.ui.adapters.LanguageListAdapter;

public class PCUInitialSelectPatientLanguageFragment extends FMSFragment {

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
    // Inflated once. A reused view is detached from its previous parent before being returned,
    // because Android will not attach a view that still has one.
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
    Language patientLanguage = PreferenceKeys.getPatientLanguage();
    PhraseMapper phraseMapper = null;
    try {
      // The same language is passed twice, so the title is taken from the patient phrase of that
      // language.
      phraseMapper = new PhraseMapper(patientLanguage, patientLanguage);
    } catch (Language.MissingPhraseDictionaryException e) {
      // Without the phrases the title stays as it is.
      e.printStackTrace();
      return;
    }
    setTitle(
      phraseMapper
        .phrase(PhraseDictionary.CodingKeys.languageUI, "selectPatientLanguageTitle")
        .getPatientPhrase()
        .getText());
  }

  public void initList() {
    mListView = mInflateView.findViewById(R.id.languageList);
    LanguageListAdapter listAdapter = new LanguageListAdapter(
      getActivity(),
      Language.values(),
      "iSpeak"
    );
    mListView.setAdapter(listAdapter);

    mListView.setOnItemClickListener(
      (parent, view, position, id) -> {
        // save user selected language
        PreferenceKeys.setPatientLanguage(
            (Language) mListView.getAdapter().getItem(position)
        );

        // The callback casts the host to PCUMainActivity, so this fragment must be shown from that
        // activity or the cast throws ClassCastException. The preference is saved before this
        // call.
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
}

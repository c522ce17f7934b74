/*
 * Lists every Language and stores the tapped one as either the patient's or the practitioner's
 * language, depending on typeKey. typeKey does two jobs. It is the phrase key for the title, and
 * its value picks the mode: "selectPatientLanguageTitle" means patient mode and any other value
 * means practitioner mode. The key is saved in onSaveInstanceState and read back in onViewCreated
 * before the title and the list are built. The view is inflated once and reused, as in the body
 * type screen.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalnolin.fmslib.FMSUtils;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.brasatia.thumbsup.ui.adapters.LanguageListAdapter;

public class PCUProfileSelectLanguageFragment extends PCUBaseFragment {

    ListView mListView;
    private View mInflateView;
    private String title;
    /**
     * Defaults to patient mode. Changing it changes both the title phrase and which stored
     * language a tap writes.
     */
    String typeKey = "selectPatientLanguageTitle";


    /**
     * Call this before the view is created, because onViewCreated reads typeKey to build the title
     * and the list.
     */
    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }


    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.select_language_fragment, container, false);
        } else if (mInflateView != null && mInflateView.getParent() != null) {
            ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run before customizeLocalizations and initList, because both read typeKey.
        // Otherwise a recreated practitioner screen would fall back to the patient default.
        if (savedInstanceState != null) {
            typeKey = savedInstanceState.getString("typeKey");
        }

        customizeLocalizations();

        initList();

        int color = FMSUtils.webColor("#000000");
        configureNavigationBars(color,
                getResources().getColor(R.color.fmsNavigationBarColor),
                color);
    }

    @Override
    protected void customizeLocalizations() {
        super.customizeLocalizations();

        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        try {
            PhraseMapper phrases = new PhraseMapper(patientLanguage, patientLanguage);

            // typeKey itself is the phrase key, so the practitioner variant gets its title from
            // whatever key was set.
            Translation title = phrases.phrase(PhraseDictionary.CodingKeys.languageUI, typeKey);
            setTitle(title.getPatientPhrase().getText());
        } catch (Language.MissingPhraseDictionaryException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Pairs with the restore in onViewCreated, using the same "typeKey" bundle key.
        outState.putString("typeKey", typeKey);
    }

    public void initList() {

        mListView = mInflateView.findViewById(R.id.languageList);

        // configure language list


        if(PreferenceKeys.getPractitionerLanguage() != null) {
            // Example: with the default typeKey, the adapter gets "iSpeak" and the current patient
            // language. With any other key it gets "language" and the current practitioner
            // language. The else branch passes the same strings but no current language.
            LanguageListAdapter listAdapter = new LanguageListAdapter(getActivity(), Language.values(), !typeKey.equals("selectPatientLanguageTitle") ? "language" : "iSpeak",
                    typeKey.equals("selectPatientLanguageTitle") ? PreferenceKeys.getPatientLanguage() : PreferenceKeys.getPractitionerLanguage());
            mListView.setAdapter(listAdapter);
        } else {
            LanguageListAdapter listAdapter = new LanguageListAdapter(getActivity(), Language.values(), !typeKey.equals("selectPatientLanguageTitle") ? "language" : "iSpeak");
            mListView.setAdapter(listAdapter);
        }


        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Language language = (Language)mListView.getAdapter().getItem(position);
                // Only in patient mode is the title rebuilt at once. It uses a PhraseMapper made
                // from the newly tapped language, because that choice is the one just stored.
                // Picking a practitioner language leaves the title as it was.
                if("selectPatientLanguageTitle".equals(typeKey)) {
                    PreferenceKeys.setPatientLanguage(language);
                    try {
                        PhraseMapper phrases = new PhraseMapper(language, language);
                        Translation title = phrases.phrase(PhraseDictionary.CodingKeys.languageUI, typeKey);
                        setTitle(title.getPatientPhrase().getText());
                    } catch (Language.MissingPhraseDictionaryException e) {
                        e.printStackTrace();
                    }
                } else {
                    PreferenceKeys.setPractitionerLanguage(language);
                }

                // As with body type, only a compact layout leaves the screen after a pick.
                if (isCompactWidth()) {
                    getActivity().onBackPressed();
                }
            }
        });
    }
}

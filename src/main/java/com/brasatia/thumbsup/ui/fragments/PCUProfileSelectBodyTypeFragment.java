/*
 * Lists every BodyType and saves the tapped one as the body type in PreferenceKeys. The view is
 * inflated once and reused; on later calls it is detached from its old parent before being
 * returned again. Once the view exists, the title is set in the patient's language, the list is
 * built, and the navigation bars get black buttons and title on the app's bar colour. On compact
 * width, a tap also goes back.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalnolin.fmslib.FMSUtils;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.brasatia.thumbsup.ui.adapters.BodyTypeListAdapter;

public class PCUProfileSelectBodyTypeFragment extends PCUBaseFragment {

    ListView mListView;
    private View mInflateView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is kept across calls, and a view can have only one parent, so a reused view is
        // removed from its old parent first; adding it again while still attached would make
        // Android throw.
        if (mInflateView == null) {
            mInflateView = inflater.inflate(R.layout.select_language_fragment, container, false);
        } else if (mInflateView.getParent() != null) {
            ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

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
            // Both arguments are the patient language, and the title is read from the patient
            // phrase. If that language has no phrase dictionary, the error is printed and the
            // title is left as it was.
            PhraseMapper phrases = new PhraseMapper(patientLanguage, patientLanguage);

            Translation title = phrases.phrase(PhraseDictionary.CodingKeys.languageUI,
                    "selectBodyTypeTitle");
            setTitle(title.getPatientPhrase().getText());
        } catch (Language.MissingPhraseDictionaryException e) {
            e.printStackTrace();
        }
    }

    public void initList() {
        mListView = mInflateView.findViewById(R.id.languageList);

        BodyTypeListAdapter listAdapter;
        // When a practitioner language is set, the adapter is also given the stored body type.
        // Otherwise it receives only the list of values.
        if(PreferenceKeys.getPractitionerLanguage() != null) {
            listAdapter = new BodyTypeListAdapter(getActivity(), BodyType.values(), PreferenceKeys.getBodyType());
        } else {
            listAdapter = new BodyTypeListAdapter(getActivity(), BodyType.values());
        }

        mListView.setAdapter(listAdapter);
        mListView.setOnItemClickListener((adapterView, view, position, id) -> {
            // The adapter supplies the row's item, which is cast to BodyType and stored straight
            // away, so nothing else has to be confirmed.
            PreferenceKeys.setBodyType((BodyType)mListView.getAdapter().getItem(position));

            // In a split layout the list stays on screen after a pick; only a compact layout goes
            // back.
            if (isCompactWidth()) {
                getActivity().onBackPressed();
            }
        });
    }

}

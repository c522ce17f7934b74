/*
 * Settings list with three rows, for patient language, practitioner language and body type, where
 * each tap opens a selection fragment in the detail pane through showDetailFragment. The inflated
 * view is cached and detached from any old parent before it is returned again. Labels are
 * localized only once both languages are chosen and a phrase mapper exists; otherwise the layout's
 * own texts stay. On wide layouts a fresh start opens the placeholder detail so the pane is not
 * blank.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalnolin.fmslib.FMSUtils;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.brasatia.thumbsup.ui.view.PCUSelectableListItem;

public class PCUProfileFragment extends PCUBaseFragment {

    /**
     * Kept across onCreateView calls so the same view tree is reused.
     */
    View mInflateView;
    TextView patientLanguageTitle, practitionerLanguageTitle, bodyTypeTitle;
    PCUSelectableListItem patientLanguageButton, practitionerLanguageButton, bodyTypeButton;
    RelativeLayout patientLanguageLayout, practitionerLanguageLayout, bodyTypeLayout;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        /*
         * Inflate the view only once; on later calls reuse it and detach it
         * from its previous parent.
         */
        if (null == mInflateView) {
            mInflateView = inflater.inflate(R.layout.profile_fragment, container, false);
        } else {
            // A view that still has a parent cannot be added to a new one; Android throws
            // IllegalStateException, so it is removed from the old parent first.
            if (mInflateView.getParent() != null)
                ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        patientLanguageTitle = mInflateView.findViewById(R.id.patientLanguageTitle);
        patientLanguageLayout = mInflateView.findViewById(R.id.patientLanguageLayout);
        patientLanguageButton = mInflateView.findViewById(R.id.patientLanguageButton);

        practitionerLanguageTitle = mInflateView.findViewById(R.id.practitionerLanguageTitle);
        practitionerLanguageLayout = mInflateView.findViewById(R.id.practitionerLanguageLayout);
        practitionerLanguageButton = mInflateView.findViewById(R.id.practitionerLanguageButton);

        bodyTypeTitle = mInflateView.findViewById(R.id.bodyTypeTitle);
        bodyTypeLayout = mInflateView.findViewById(R.id.bodyTypeLayout);
        bodyTypeButton = mInflateView.findViewById(R.id.bodyTypeButton);

        // Listeners are attached whether or not localization runs, so the rows stay tappable
        // before languages are chosen.
        setListeners();

        customizeLocalizations();

        int blackColor = FMSUtils.webColor("#000000");
        configureNavigationBars(blackColor, getResources().getColor(R.color.fmsNavigationBarColor), blackColor);

        // On wider layouts, the detail pane would otherwise start empty. A view made anew from
        // saved state keeps the detail restored with it.
        if (!isCompactWidth() && savedInstanceState == null) {
            showDetailFragment(new PCUPlaceholderFragment());
        }
    }

    @Override
    protected void customizeLocalizations() {
        super.customizeLocalizations();

        // If either language is unset, the early return leaves the title, section titles and
        // button labels as the layout defines them.
        if(!PreferenceKeys.isPatientLanguageSelected() || !PreferenceKeys.isPractitionerLanguageSelected()) {
            return;
        }

        PhraseMapper map = CommunicatorManager.getInstance().getPhraseMapper();
        if (null == map) return;

        // The section titles and the screen title use the patient side of the languageUI phrases.
        setTitle(map.phrase(PhraseDictionary.CodingKeys.languageUI, "title").getPatientPhrase().getText());

        patientLanguageTitle.setText(map.phrase(PhraseDictionary.CodingKeys.languageUI, "selectPatientLanguageTitle").getPatientPhrase().getText());

        practitionerLanguageTitle.setText(map.phrase(PhraseDictionary.CodingKeys.languageUI, "selectPractitionerLanguageTitle").getPatientPhrase().getText());

        bodyTypeTitle.setText(map.phrase(PhraseDictionary.CodingKeys.languageUI, "selectBodyTypeTitle").getPatientPhrase().getText());

        Translation patientLanguageLabel = map.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "iSpeak");
        setupButton(patientLanguageButton, patientLanguageLabel.getPatientPhrase().getText());

        Translation practitionerLanguageLabel = map.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "language");
        // The practitioner button takes the practitioner side of "language", while the patient
        // button above takes the patient side of "iSpeak", so each label reads in the language it
        // refers to.
        setupButton(practitionerLanguageButton, practitionerLanguageLabel.getPractitionerPhrase().getText());

        // The stored body type's string form is the phrase key within the bodyTypePhrases group.
        Translation bodyTypeLabel = map.phrase(PhraseDictionary.CodingKeys.bodyTypePhrases, PreferenceKeys.getBodyType().toString());
        setupButton(bodyTypeButton, bodyTypeLabel.getPatientPhrase().getText());
    }

    /**
     * Reduces the two-sided list item to a single label by setting the patient text and hiding the
     * separator and the practitioner text.
     */
    private void setupButton(PCUSelectableListItem view, String label) {
        TextView tvPatient = view.findViewById(R.id.tv_world_patient);
        View separator = view.findViewById(R.id.separator);
        TextView tvPractitioner = view.findViewById(R.id.tv_world_practioner);

        tvPatient.setText(label);
        // GONE, unlike INVISIBLE, also frees the hidden views' space, so the label is laid out as
        // if alone.
        separator.setVisibility(View.GONE);
        tvPractitioner.setVisibility(View.GONE);
    }

    /**
     * Each tap builds a new fragment; the type keys passed are the same strings
     * customizeLocalizations uses as languageUI keys for the section titles.
     */
    private void setListeners() {
        patientLanguageLayout.setOnClickListener(view -> {
            PCUProfileSelectLanguageFragment fragment = new PCUProfileSelectLanguageFragment();
            fragment.setTypeKey("selectPatientLanguageTitle");
            showDetailFragment(fragment);
        });

        practitionerLanguageLayout.setOnClickListener(view -> {
            PCUProfileSelectLanguageFragment fragment = new PCUProfileSelectLanguageFragment();
            fragment.setTypeKey("selectPractitionerLanguageTitle");
            showDetailFragment(fragment);
        });

        bodyTypeLayout.setOnClickListener(view -> {
            PCUProfileSelectBodyTypeFragment fragment = new PCUProfileSelectBodyTypeFragment();
            showDetailFragment(fragment);
        });
    }
}

/*
 * Fills the placeholder layout's two text views from the phrase mapper each time the view is
 * created, using the patient side of each translation.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;

/**
 * Detail-pane content shown beside a list on non-compact widths. It displays the
 * localized "nothing selected" title and prompt.
 */
public class PCUPlaceholderFragment extends PCUBaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A fresh view is inflated on every call; no view is cached, so nothing carries over
        // between creations.
        return inflater.inflate(R.layout.fragment_split_placeholder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvResourceNothingSelected = view.findViewById(R.id.tv_resources_nothing_selected);
        TextView tvResourceSelectedItem = view.findViewById(R.id.tv_resources_select_item);

        PhraseMapper phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();

        // Both texts come from the miscellaneousPhrases group; only the patient phrase of each
        // Translation is shown, never the practitioner one.
        Translation nothingSelectedTitle = phraseMapper.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "nothingSelectedTitle");
        tvResourceNothingSelected.setText(nothingSelectedTitle.getPatientPhrase().getText());

        Translation nothingSelectedPrompt = phraseMapper.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "nothingSelectedPrompt");
        tvResourceSelectedItem.setText(nothingSelectedPrompt.getPatientPhrase().getText());
    }
}

/*
 * Front page of the communicator. A grid of navigation cards opens detail fragments: the pain
 * locator, and phrase pickers for feel, need and want. A grid of phrase buttons opens a dialog
 * showing the phrase in both the practitioner's and the patient's language, and labels show the
 * body type and both languages. All text comes from the patient language's PhraseDictionary and
 * from CommunicatorManager's phrase mapper. It is rebuilt in customizeLocalizations, which the
 * base class also calls on language and body-type notifications. Grid children are matched to
 * phrase keys by position, so the layout order has to follow the allKeys order of the key classes.
 */
package com.brasatia.thumbsup.ui.fragments;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.zalnolin.fmslib.FMSUtils;
import com.zalnolin.fmslib.ui.FMSTextView;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.brasatia.thumbsup.model.language.phraseKeys.CommunicatorFrontPageUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.MiscellaneousPhraseKeys;

public class PCUCommunicatorFragment extends PCUBaseFragment {

    View mInflateView;
    /**
     * Created on the first tap and reused after that, unlike the phrase pickers, which get a new
     * instance on every tap.
     */
    private PCUPainLocatorFragment painLocatorFragment;

    /**
     * These six labels are filled in by localizeNavigationGrid, so they must be assigned before
     * setupUI runs.
     */
    FMSTextView iAmTitle;
    FMSTextView iAm;
    FMSTextView iSpeakTitle;
    FMSTextView iSpeak;
    FMSTextView caregiverSpeaksTitle;
    FMSTextView caregiverSpeaks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base result is discarded. The fragment keeps its own inflated view and reuses it,
        // detaching it from any old parent first, because a view may have only one parent.
        super.onCreateView(inflater, container, savedInstanceState);

        if (mInflateView == null){
            mInflateView = inflater.inflate(R.layout.communicator_fragment_layout, container, false);
        }else{
            if (mInflateView != null && mInflateView.getParent() != null) {
                ((ViewGroup)mInflateView.getParent()).removeView(mInflateView);
            }
        }

        return mInflateView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button btnTranslateDialog = mInflateView.findViewById(R.id.btn_translate_dialog);
        // The label is the patient-side text of the "typeHere" phrase from the shared mapper.
        // customizeLocalizations sets it again whenever the localizations refresh.
        btnTranslateDialog.setText(CommunicatorManager.getInstance().getPhraseMapper().phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "typeHere").getPatientPhrase().getText());
        btnTranslateDialog.setOnClickListener((v)->{
            showTranslateDialog();
        });

        this.iAmTitle = mInflateView.findViewById(R.id.i_am_title);
        this.iAm = mInflateView.findViewById(R.id.i_am);
        this.iSpeakTitle = mInflateView.findViewById(R.id.i_speak_title);
        this.iSpeak = mInflateView.findViewById(R.id.i_speak);
        this.caregiverSpeaksTitle = mInflateView.findViewById(R.id.caregiver_speaks_title);
        this.caregiverSpeaks = mInflateView.findViewById(R.id.caregiver_speaks);

        // Wires the card clicks, then fills in every text. This has to follow the findViewById
        // calls above, since localizeNavigationGrid writes into those fields.
        setupUI();

        // In wide layouts the detail pane starts with a placeholder, unless restored with its own.
        if (!isCompactWidth() && savedInstanceState == null){
            showDetailFragment(new PCUPlaceholderFragment());
        }
    }

    private void showTranslateDialog(){
        PCUFreeFormTranslateFragment translateDialog = new PCUFreeFormTranslateFragment();
        // showNow commits the dialog fragment synchronously, and the tag is empty.
        translateDialog.showNow(getFragmentManager(), "");
    }

    private void setupUI() {
        initNavigationGridButtons();
        customizeLocalizations();
    }

    private void showPainLocatorFragment(){
        if (this.painLocatorFragment == null){
            this.painLocatorFragment = new PCUPainLocatorFragment();
        }
        showDetailFragment(this.painLocatorFragment);
    }

    @Override
    public void viewDidAppear(boolean animated) {
        super.viewDidAppear(animated);
        // Navigation bar colors are pushed here only in compact width, as black icons and title on
        // fmsNavigationBarColor.
        if (isCompactWidth()){
            int iconColor = FMSUtils.webColor("#000000");
            configureNavigationBars(iconColor,
                    getResources().getColor(R.color.fmsNavigationBarColor),
                    iconColor);
        }
    }

    private void initNavigationGridButtons(){
        View painLocatorButton = mInflateView.findViewById(R.id.card_i_have_pain);
        painLocatorButton.setOnClickListener((view)->{
            this.showPainLocatorFragment();
        });

        View feelButton = mInflateView.findViewById(R.id.card_i_feel);
        feelButton.setOnClickListener((view)->{
            PCUPhrasePickerFragment feelFragment = new PCUPhrasePickerFragment();
            // The picker receives the dictionary section as the enum constant's name string, here
            // "iFeelPhrases".
            feelFragment.setType(PhraseDictionary.CodingKeys.iFeelPhrases.name());
            showDetailFragment(feelFragment);
        });

        View needButton = mInflateView.findViewById(R.id.card_i_need);
        needButton.setOnClickListener((view) -> {
            PCUPhrasePickerFragment needFragment = new PCUPhrasePickerFragment();
            needFragment.setType(PhraseDictionary.CodingKeys.iNeedPhrases.name());
            showDetailFragment(needFragment);
        });

        View wantButton = mInflateView.findViewById(R.id.card_i_want);
        wantButton.setOnClickListener((view) -> {
            PCUPhrasePickerFragment wantFragment = new PCUPhrasePickerFragment();
            wantFragment.setType(PhraseDictionary.CodingKeys.iWantToSeePhrases.name());
            showDetailFragment(wantFragment);
        });
    }

    private void localizeNavigationGrid(PhraseDictionary dictionary){
        GridLayout navigationGrid = mInflateView.findViewById(R.id.navigationGrid);
        if (dictionary != null) {
            if (navigationGrid != null && navigationGrid.getChildCount() > 0) {
                // Each grid child is cast to FrameLayout, so the grid must contain only
                // FrameLayouts. The child at position i gets the communicatorFrontPageUI phrase
                // for allKeys().get(i); for example, the third card gets the third key. The break
                // means only the first TextView in each card is relabeled.
                for (int index = 0; index < navigationGrid.getChildCount(); index++) {
                    FrameLayout navigationButtonFrame = (FrameLayout) navigationGrid.getChildAt(index);
                    if (navigationButtonFrame != null && navigationButtonFrame.getChildCount() > 0) {
                        for(int textIndex = 0; textIndex < navigationButtonFrame.getChildCount(); textIndex++){
                            if (navigationButtonFrame.getChildAt(textIndex) instanceof TextView){
                                TextView childTextView = (TextView)navigationButtonFrame.getChildAt(textIndex);
                                childTextView.setText(
                                        dictionary.phrase(PhraseDictionary.CodingKeys.communicatorFrontPageUI,
                                                CommunicatorFrontPageUIKeys.allKeys().get(index)));
                                break;
                            }
                        }
                    }
                }
            }

            // i am
            this.iAmTitle.setText(dictionary.phrase(PhraseDictionary.CodingKeys.languageUI, "selectBodyTypeTitle"));
            // The body-type label uses the bodyTypePhrases entry keyed by the toString of the
            // stored body type.
            this.iAm.setText(dictionary.phrase(PhraseDictionary.CodingKeys.bodyTypePhrases,
                    PreferenceKeys.getBodyType().toString()));

            // I speak
            this.iSpeakTitle.setText(dictionary.phrase(PhraseDictionary.CodingKeys.languageUI,
                    "selectPatientLanguageTitle"));
            // iSpeak shows the "language" phrase from the patient dictionary. caregiverSpeaks
            // shows the practitioner-side text of the same key from the shared mapper.
            this.iSpeak.setText(dictionary.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases,
                    "language"));

            // caregiver speaks
            PhraseMapper phraseMapper = CommunicatorManager.getInstance().getPhraseMapper();
            this.caregiverSpeaksTitle.setText(dictionary.phrase(PhraseDictionary.CodingKeys.languageUI,
                    "selectPractitionerLanguageTitle"));
            this.caregiverSpeaks.setText(phraseMapper.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases,
                    "language").getPractitionerPhrase().getText());
        }
    }

    private void initMiscellaneousPhraseGrid(PhraseDictionary dictionary) {
        GridLayout miscellaneousPhraseGrid = mInflateView.findViewById(R.id.buttonGrid);
        if (dictionary != null) {
            if (miscellaneousPhraseGrid != null && miscellaneousPhraseGrid.getChildCount() > 0) {
                // The key is chosen by child position, not by button count. A non-Button child is
                // skipped but still uses up its key index.
                for (int index = 0; index < miscellaneousPhraseGrid.getChildCount(); index++) {
                    View child = miscellaneousPhraseGrid.getChildAt(index);
                    if (child instanceof Button) {
                        // The key is captured per button, so each click opens the dialog for that
                        // button's own phrase.
                        final String key = MiscellaneousPhraseKeys.allKeys().get(index);
                        ((Button) child).setText(
                                dictionary.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, key));
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showPhraseTranslationDialog(key);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    protected void customizeLocalizations() {
        super.customizeLocalizations();

        // phraseDictionary can throw MissingPhraseDictionaryException. The whole refresh is then
        // skipped, and every label keeps its previous text.
        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        try {
            PhraseDictionary phrases = patientLanguage.phraseDictionary();
            setTitle(phrases.phrase(PhraseDictionary.CodingKeys.communicatorFrontPageUI, "title"));
            initMiscellaneousPhraseGrid(phrases);
            localizeNavigationGrid(phrases);
            Button btnTranslateDialog = mInflateView.findViewById(R.id.btn_translate_dialog);
            btnTranslateDialog.setText(CommunicatorManager.getInstance().getPhraseMapper().phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, "typeHere").getPatientPhrase().getText());
        } catch (Language.MissingPhraseDictionaryException exception) {
            exception.printStackTrace();
        }
    }

    void showPhraseTranslationDialog(String key) {
        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        Language practitionerLanguage = PreferenceKeys.getPractitionerLanguage();
        PhraseMapper phrases = null;
        try {
            // A new mapper is built from the languages stored at tap time, with the practitioner's
            // language first and the patient's second. The shared mapper from CommunicatorManager
            // is not used here.
            phrases = new PhraseMapper(practitionerLanguage, patientLanguage);
        } catch (Language.MissingPhraseDictionaryException e) {
            // Without the phrases there is nothing to show.
            e.printStackTrace();
            return;
        }

        customizeLocalizations();

        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.miscellaneous_phrases_dialog);
        // Back presses and outside taps cannot close the dialog. Only the iv_cancel tap dismisses
        // it.
        dialog.setCancelable(false);
        // The transparent window background and full-screen size leave the look of the dialog to
        // its own layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (isCompactWidth()){
            LinearLayout ll_root_dialog = dialog.findViewById(R.id.ll_root_dialog);
            FrameLayout fl_main_container_dialog = dialog.findViewById(R.id.fl_main_container_dialog);

            // On compact screens the second child moves into the main container, anchored bottom center
            if (ll_root_dialog.getChildCount() > 1){
                ImageView child = (ImageView) ll_root_dialog.getChildAt(1);
                ll_root_dialog.removeViewAt(1);
                fl_main_container_dialog.addView(child);
                // The cast holds because addView gave the child FrameLayout params in place of its
                // LinearLayout ones.
                FrameLayout.LayoutParams flLayoutParams = (FrameLayout.LayoutParams) child.getLayoutParams();
                flLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            }

            LinearLayout.LayoutParams llLayoutParams = (LinearLayout.LayoutParams) fl_main_container_dialog.getLayoutParams();
            llLayoutParams.setMargins(0, 0, 0, 0);
            fl_main_container_dialog.setBackgroundColor(Color.WHITE);
        }

        dialog.show();

        TextView tv_dialog_pract_word = dialog.findViewById(R.id.tv_dialog_pract_word);
        TextView tv_dialog_patient_word = dialog.findViewById(R.id.tv_dialog_patient_word);
        // The texts come from the mapper built above, so both sides match the languages stored
        // when the button was tapped.
        Translation translation = phrases.phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, key);
        tv_dialog_pract_word.setText(translation.getPractitionerPhrase().getText());
        tv_dialog_patient_word.setText(translation.getPatientPhrase().getText());

        ImageView iv_cancel = dialog.findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}

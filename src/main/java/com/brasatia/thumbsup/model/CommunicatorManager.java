/*
 * Holds app-wide communicator state in one lazily created shared instance: the saved front and
 * back pain-locator points, which of the two views was last shown, and a body type. It also builds
 * a PhraseMapper from the practitioner and patient languages stored in preferences. It renders the
 * patient's microphone tip with an inline icon and assembles the translation service URL.
 */
package com.brasatia.thumbsup.model;

import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;

import com.zalnolin.fmslib.FMSApplication;
import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.phraseKeys.MiscellaneousPhraseKeys;
import com.brasatia.thumbsup.model.painlocator.PainPoints;

public class CommunicatorManager {

    /**
     * Saved pain points for each body side. They stay null until a setter is called, and the
     * getters substitute a fresh empty PainPoints for null.
     */
    PainPoints frontPainSavedState;
    PainPoints backPainSavedState;
    boolean isShowingFrontSavedState;

    BodyType bodyType;

    private static CommunicatorManager instance = null;
    private CommunicatorManager() {
        isShowingFrontSavedState = true;
        bodyType = BodyType.adultNonBinary;
    }

    /**
     * Creates the instance on the first call and returns that same instance on every later call,
     * so saved pain state outlives any screen that reads it.
     */
    public static CommunicatorManager getInstance() {
        if (instance == null) {
            instance = new CommunicatorManager();
        }
        return instance;
    }

    /**
     * Builds a mapper from the languages currently stored in preferences, so each call picks up
     * language changes. Returns null if either language's phrase dictionary asset cannot be
     * loaded; the exception is only printed.
     */
    public PhraseMapper getPhraseMapper() {
        Language patientLanguage = PreferenceKeys.getPatientLanguage();
        Language practitionerLanguage = PreferenceKeys.getPractitionerLanguage();
        try {
            return new PhraseMapper(practitionerLanguage,patientLanguage);
        } catch (Language.MissingPhraseDictionaryException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Looks up the patient-language microphone tip and replaces the first "[mic]" token with a
     * tinted microphone image. Example: for "Tap [mic] to talk" the token starts at index 4, so
     * the span covers indices 4 to 9 and those five characters display as the icon. Text without
     * the token is returned unstyled.
     */
    public SpannableStringBuilder spannableStringForMicrophoneTip(PhraseMapper pm) {
        String tipText = pm.
                phrase(PhraseDictionary.CodingKeys.miscellaneousPhrases, MiscellaneousPhraseKeys.kMicrophoneTip)
                .getPatientPhrase().getText();

        final String iconTag = "[mic]";
        int indexOfIcon = tipText.indexOf(iconTag);
        SpannableStringBuilder ssb = new SpannableStringBuilder(tipText);
        if (indexOfIcon >= 0) {
            // Retrieve the context needed for the drawable
            FMSApplication application = FMSApplication.getInstance();

            ImageSpan imageSpan = new ImageSpan(application, R.drawable.fms_microphone);
            imageSpan.getDrawable().setTint(application.getResources().getColor(R.color.pcuMicrophoneTint));
            ssb.setSpan(imageSpan, indexOfIcon, indexOfIcon + iconTag.length(), 0);
        }
        return ssb;
    }


    /**
     * Returns the saved points, or a new empty PainPoints that is not stored. Edits to that new
     * object are kept only after it is passed to setFrontPainSavedState.
     */
    public PainPoints getFrontPainSavedState() {
        if (this.frontPainSavedState != null) {
            return this.frontPainSavedState;
        }

        return new PainPoints();
    }

    public void setFrontPainSavedState(PainPoints frontPainSavedState) {
        this.frontPainSavedState = frontPainSavedState;
    }

    /**
     * Follows the same rule as the front getter: an unsaved back state yields a new, unstored
     * empty PainPoints.
     */
    public PainPoints getBackPainSavedState() {
        if (this.backPainSavedState != null) {
            return this.backPainSavedState;
        }

        return new PainPoints();
    }

    public void setBackPainSavedState(PainPoints backPainSavedState) {
        this.backPainSavedState = backPainSavedState;
    }

    public boolean getShowingFrontSavedState() {
        return isShowingFrontSavedState;
    }

    public void setShowingFrontSavedState(boolean showingFrontSavedState) {
        this.isShowingFrontSavedState = showingFrontSavedState;
    }

    /**
     * Joins the scheme, host path, package name and "1" with "/" separators, with no trailing
     * slash. The host is the system property thumbsup.translate.host, "api.example" by default.
     */
    public String getUrlForTranslation() {
        StringBuilder sb = new StringBuilder();
        sb.append("https://");
        sb.append(System.getProperty("thumbsup.translate.host", "api.example") + "/googleapis/translate");
        sb.append("/");
        sb.append("com.brasatia.thumbsup");
        sb.append("/");
        sb.append("1");
        return sb.toString();
    }

}

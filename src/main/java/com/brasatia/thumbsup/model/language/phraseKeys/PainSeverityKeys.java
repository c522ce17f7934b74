/*
 * Represents one pain severity as a key, mild through severe, and derives from it a level, a
 * smiley position, a colour and three drawable resources. An instance is built from a raw key or
 * from a 0–10 score, and each derived method switches on rawValue. The title is localized through
 * a lazily cached patient-language phrase dictionary. To add a severity, update allKeys, the score
 * buckets and every switch here.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import android.content.Context;
import android.graphics.Color;

import com.brasatia.thumbsup.R;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;

import java.util.ArrayList;

public class PainSeverityKeys extends PhraseKey {
    public final static String kMild = "mild";
    final static String kLow = "low";
    final static String kModerate = "moderate";
    final static String kHigh= "high";
    final static String kSevere= "severe";

    String value;
    int level;

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kMild);
            add(kLow);
            add(kModerate);
            add(kHigh);
            add(kSevere);
        }
    };

    private PhraseDictionary dictionary;

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public PainSeverityKeys(String rawValue) { super(rawValue);
    }

    /**
     * Lazily caches the patient-language dictionary in the field. A
     * MissingPhraseDictionaryException is printed and leaves the field null, so each later call
     * tries again.
     */
    private PhraseDictionary getDictionary(Context c) {
        if (dictionary == null) {
            try {
                dictionary = PreferenceKeys.getPatientLanguage().phraseDictionary();
            } catch (Language.MissingPhraseDictionaryException e) {
                e.printStackTrace();
                dictionary = null;
            }
        }
    return dictionary;
    }
    /**
     * Buckets a 0–10 score: 0–1 is mild, 2–3 low, 4–6 moderate, 7–8 high and 9–10 severe, so 5
     * gives kModerate. Outside 0–10, rawValue stays the empty string passed to super, which every
     * switch below treats as unknown.
     */
    public PainSeverityKeys(int index) {
        super("");
        if (index >= 0 && index < 2) {
            rawValue = kMild;
        } else if (index >= 2 && index < 4) {
            rawValue = kLow;
        } else if (index >= 4 && index < 7) {
            rawValue = kModerate;
        } else if (index >= 7 && index < 9) {
            rawValue = kHigh;
        } else if (index >= 9 && index <= 10) {
            rawValue = kSevere;
        }
    }

    public int level() { return level(rawValue); }

    /**
     * Returns fixed levels 0, 2, 5, 8 and 10 from mild to severe, and -1 for any other key. So a
     * score of 7 becomes kHigh and reports level 8, not 7.
     */
    private int level(String severityKey) {
        int value;

        switch (severityKey) {
            case kSevere: value = 10; break;
            case kHigh: value = 8; break;
            case kModerate: value = 5; break;
            case kLow: value = 2; break;
            case kMild: value = 0; break;
            default: value = -1;
        }
        return value;

    }

    /**
     * Looks the key up in the dictionary's painSeverityPhrases section and falls back to the raw
     * key when no dictionary loads. With no dictionary, kModerate yields "Moderate".
     */
    public String valueTitle(Context c) {
        String title;
        if (this.getDictionary(c) != null) {
            title = this.getDictionary(c).phrase(
                    PhraseDictionary.CodingKeys.painSeverityPhrases,
                    this.getRawValue());
        } else { title = this.getRawValue(); }

        // The title must be non-empty: substring(0, 1) throws StringIndexOutOfBoundsException on
        // "". That is the raw value of an out-of-range, int-built instance when no dictionary is
        // loaded.
        return title.substring(0, 1).toUpperCase() + title.substring(1);

    }

    /**
     * Gives kSevere 4, kHigh 3, kModerate 2 and kLow 1; kMild and unknown keys give 0.
     */
    public int smileyPosition() {
        int position = 0;

        // Intentional fall-through: each step up in severity adds one position
        switch (rawValue) {
            case kSevere: position++;
            case kHigh: position++;
            case kModerate: position++;
            case kLow: position++; {break;}
            case kMild: position = 0; {break;}
        }

        return position;
    }

    /**
     * Reverses smileyPosition into a level: positions 1–4 give 2, 5, 8 and 10, and anything else
     * gives the mild level 0. So levelFromSmiley(smileyPosition()) equals level() for the five
     * keys; it reads no instance state.
     */
    public int levelFromSmiley(int smileyPosition) {
        int value;

        switch (smileyPosition) {
            case 4: { value = this.level(kSevere); break;}
            case 3: { value = this.level(kHigh); break;}
            case 2: { value = this.level(kModerate); break;}
            case 1: { value = this.level(kLow); break;}
            default: { value = this.level(kMild); break;}
        }

        return value;
    }

    /**
     * Each key gets an opaque colour (alpha 255); unknown keys, including "", get Color.BLACK.
     */
    public int color() {
        int value;

        switch (rawValue) {
            case kSevere: {value = Color.argb(255, 222, 51, 43); break;}
            case kHigh: {value = Color.argb(255, 255, 95, 47); break;}
            case kModerate: {value = Color.argb(255, 250, 163, 22); break;}
            case kLow: {value = Color.argb(255, 238, 220, 5); break;}
            case kMild: {value = Color.argb(255, 114, 214, 4); break;}
            default: {value = Color.BLACK; break;}
        }

        return value;
    }



    /**
     * Maps the key to a rank from 1 to 5, then the rank to progress_pain_1 through
     * progress_pain_5; kHigh gives rank 4 and progress_pain_4. An unknown key gets rank -1 and
     * falls to the default, which is the mild drawable.
     */
    public int resDrawable() {
        int value;

        int rank;
        switch (rawValue) {
            case kSevere: rank = 5; break;
            case kHigh: rank = 4; break;
            case kModerate: rank = 3; break;
            case kLow: rank = 2; break;
            case kMild: rank = 1; break;
            default: rank = -1;
        }

        switch (rank) {
            case 5: {value = R.drawable.progress_pain_5; break;}
            case 4: {value = R.drawable.progress_pain_4; break;}
            case 3: {value = R.drawable.progress_pain_3; break;}
            case 2: {value = R.drawable.progress_pain_2; break;}
            case 1: {value = R.drawable.progress_pain_1; break;}
            default: {value = R.drawable.progress_pain_1; break;}
        }

        return value;
    }

    /**
     * Uses the same two-step rank mapping as resDrawable and selectedPainTypeBackground, so
     * unknown keys get the mild resource in all three; keep these three switches in step.
     */
    public int pointBackground() {
        int value;

        int rank;
        switch (rawValue) {
            case kSevere: rank = 5; break;
            case kHigh: rank = 4; break;
            case kModerate: rank = 3; break;
            case kLow: rank = 2; break;
            case kMild: rank = 1; break;
            default: rank = -1;
        }

        switch (rank) {
            case 5: {value = R.drawable.pain_point_severe_bg; break;}
            case 4: {value = R.drawable.pain_point_high_bg; break;}
            case 3: {value = R.drawable.pain_point_moderate_bg; break;}
            case 2: {value = R.drawable.pain_point_low_bg; break;}
            case 1: {value = R.drawable.pain_point_mild_bg; break;}
            default: {value = R.drawable.pain_point_mild_bg; break;}
        }

        return value;
    }

    public int selectedPainTypeBackground() {
        int value;

        int rank;
        switch (rawValue) {
            case kSevere: rank = 5; break;
            case kHigh: rank = 4; break;
            case kModerate: rank = 3; break;
            case kLow: rank = 2; break;
            case kMild: rank = 1; break;
            default: rank = -1;
        }

        switch (rank) {
            case 5: {value = R.drawable.ll_words_pair_selected_pain_severe; break;}
            case 4: {value = R.drawable.ll_words_pair_selected_pain_high; break;}
            case 3: {value = R.drawable.ll_words_pair_selected_pain_moderate; break;}
            case 2: {value = R.drawable.ll_words_pair_selected_pain_low; break;}
            case 1: {value = R.drawable.ll_words_pair_selected_pain_mild; break;}
            default: {value = R.drawable.ll_words_pair_selected_pain_mild; break;}
        }

        return value;
    }
}

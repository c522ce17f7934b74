/*
 * Loads one language's phrase file into a two-level map from category to phrase key to text, then
 * serves lookups with placeholders for missing entries. The constructor walks every CodingKeys
 * category and, within each one, only the keys its key class lists. Extra JSON entries are
 * therefore ignored, and missing ones are logged and skipped. Lookups through phrase() mark
 * missing text and prefix a left-to-right mark to text that begins with a right-to-left character.
 */
package com.brasatia.thumbsup.model.language;

import android.util.Log;

import com.zalnolin.fmslib.FMSApplication;
import com.brasatia.thumbsup.model.language.phraseKeys.BodyTypePhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.CommonUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.CommunicatorFrontPageUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.DiaryUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.IFeelPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.INeedPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.IWantToSeePhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.LanguageUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.MiscellaneousPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainFrequencyKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainLocatorUIKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.PainTypeKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.ResourcesUIKeys;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class PhraseDictionary {

    /**
     * Maps each category to its phrase-key-to-text map. A category whose JSON object was absent or
     * null has no entry at all.
     */
    HashMap<CodingKeys, HashMap<String, String> > dictionary;

    public PhraseDictionary(String jsonString) {
        try {
            // Created before parsing, so a failure part-way leaves the categories loaded so far
            // rather than a null map.
            dictionary = new HashMap<>();

            JSONObject jsonDictionary = new JSONObject(jsonString);
            for (CodingKeys category : CodingKeys.values()) {
                // Categories are looked up by their JSON names from toString, so commonUI is read
                // from the "ui" object.
                if (! jsonDictionary.has(category.toString()) || jsonDictionary.isNull(category.toString()) ) {
                    Log.e(FMSApplication.APP_LOG_TAG, "PhraseDictionary",
                            new Exception("JSON missing CodingKey " + category.toString()));
                    continue;
                }

                HashMap<String, String> phrases = new HashMap<>();
                // A category value that is not a JSON object throws ClassCastException here, which
                // the outer catch logs. Every category after it in declaration order is then left
                // unloaded.
                JSONObject jsonPhrases = (JSONObject) jsonDictionary.get(category.toString());
                for (String phraseKey : category.allKeys()) {
                    if (! jsonPhrases.has(phraseKey.toString()) || jsonPhrases.isNull(phraseKey.toString()) ) {
                        Log.e(FMSApplication.APP_LOG_TAG, "PhraseDictionary",
                                new Exception("JSON missing PhraseKey " + phraseKey));
                        continue;
                    }
                    // The cast requires string values. A number or array under a listed key aborts
                    // loading, and both this category's collected phrases and all later categories
                    // are lost.
                    phrases.put(phraseKey, (String) jsonPhrases.get(phraseKey));
                }
                // A category is stored even if every listed key was missing, which yields an empty
                // inner map.
                dictionary.put(category, phrases);

            }

        } catch (Exception e) {
            // Logs the whole JSON text along with the error; the constructor does not propagate
            // exceptions.
            Log.e(FMSApplication.APP_LOG_TAG, "PhraseDictionary " + jsonString, e);
        }

    }

    /**
     * Returns the stored text, or "[MIS] " plus the key when the text is missing or empty, so the
     * result is never empty and charAt(0) is defined. A category with no map entry makes
     * dictionary.get(key) return null, and the inner get then throws NullPointerException.
     * Example: an absent key kFoo yields "[MIS] kFoo", whose leading '[' is not right-to-left, so
     * no mark is added.
     */
    public String phrase(CodingKeys key, String phraseKey) {
        String translated = dictionary.get(key).get(phraseKey);
        if ((translated == null) || (translated.isEmpty())) {
            translated = "[MIS] " + phraseKey; // for missing
        }

        // If the phrase starts with an RTL character, add an LRM to the beginning of the phrase
        if (Character.getDirectionality(translated.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT ||
            Character.getDirectionality(translated.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC ||
            Character.getDirectionality(translated.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING ||
            Character.getDirectionality(translated.charAt(0)) == Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE) {
            // Only the first character is checked; prefixing the mark makes the string begin with
            // a left-to-right character.
            translated = (char) 0x200e + translated;
        }
        return translated;
    }

    /**
     * Phrase categories, each tied to a top-level object in the phrase file and to a key class
     * that lists its expected keys.
     */
    public enum CodingKeys {
        miscellaneousPhrases,
        iNeedPhrases,
        iFeelPhrases,
        iWantToSeePhrases,
        painSeverityPhrases,
        commonUI,
        communicatorFrontPageUI,
        diaryUI,
        resourcesUI,
        languageUI,
        painLocatorUI,
        painTypes,
        bodyTypePhrases,
        painFrequencyPhrases;

        @Override
        public String toString() {
            // Every category's JSON name equals its constant name except commonUI, which maps to
            // "ui".
            switch (this) {
                case bodyTypePhrases:
                    return "bodyTypePhrases";
                case miscellaneousPhrases:
                    return "miscellaneousPhrases";
                case iNeedPhrases:
                    return "iNeedPhrases";
                case iFeelPhrases:
                    return "iFeelPhrases";
                case iWantToSeePhrases:
                    return "iWantToSeePhrases";
                case painSeverityPhrases:
                    return "painSeverityPhrases";
                case commonUI:
                    return "ui";
                case diaryUI:
                    return "diaryUI";
                case communicatorFrontPageUI:
                    return  "communicatorFrontPageUI";
                case resourcesUI:
                    return "resourcesUI";
                case languageUI:
                    return "languageUI";
                case painLocatorUI:
                    return "painLocatorUI";
                case painTypes:
                    return "painTypes";
                case painFrequencyPhrases:
                    return "painFrequencyPhrases";
            }
            return super.toString();
        }

        /**
         * Returns the key list of the category's key class; the constructor loads exactly these
         * keys.
         */
        public ArrayList<String> allKeys() {
            switch (this) {
                case bodyTypePhrases:
                    return BodyTypePhraseKeys.allKeys();
                case miscellaneousPhrases:
                    return MiscellaneousPhraseKeys.allKeys();
                case iNeedPhrases:
                    return INeedPhraseKeys.allKeys();
                case iFeelPhrases:
                    return IFeelPhraseKeys.allKeys();
                case iWantToSeePhrases:
                    return IWantToSeePhraseKeys.allKeys();
                case painSeverityPhrases:
                    return PainSeverityKeys.allKeys();
                case commonUI:
                    return CommonUIKeys.allKeys();
                case diaryUI:
                    return DiaryUIKeys.allKeys();
                case communicatorFrontPageUI:
                    return  CommunicatorFrontPageUIKeys.allKeys();
                case resourcesUI:
                    return ResourcesUIKeys.allKeys();
                case languageUI:
                    return LanguageUIKeys.allKeys();
                case painLocatorUI:
                    return PainLocatorUIKeys.allKeys();
                case painTypes:
                    return PainTypeKeys.allKeys();
                case painFrequencyPhrases:
                    return PainFrequencyKeys.allKeys();
            }
            return new ArrayList<String>();
        }
    }
}

/*
 * Holds four public phrase keys for language and body-type selection titles, with an ordered
 * allKeys list that allKeys() returns itself.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class LanguageUIKeys extends PhraseKey {

    /**
     * The string "title" is shared with other key classes' kTitle constants.
     */
    public final static String kTitle = "title";
    public final static String kSelectPatientLanguageTitle = "selectPatientLanguageTitle";
    public final static String kSelectPractitionerLanguageTitle = "selectPractitionerLanguageTitle";
    public final static String kSelectBodyTypeTitle = "selectBodyTypeTitle";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kTitle);
            add(kSelectPatientLanguageTitle);
            add(kSelectPractitionerLanguageTitle);
            add(kSelectBodyTypeTitle);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public LanguageUIKeys(String rawValue) { super(rawValue); }
}

/*
 * Holds six public UI phrase keys and an ordered allKeys list of them; allKeys() returns that list
 * itself.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class CommunicatorFrontPageUIKeys extends PhraseKey {
    public final static String kIHavePain = "iHavePain";
    public final static String kIFeel = "iFeel";
    public final static String kINeed = "iNeed";
    public final static String kIWantToSee = "iWantToSee";
    public final static String kBackButton = "backButton";
    /**
     * The string "title" is also the value of kTitle in DiaryUIKeys and LanguageUIKeys, so a key
     * string is only unambiguous together with its class.
     */
    public final static String kTitle = "title";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kIHavePain);
            add(kIFeel);
            add(kINeed);
            add(kIWantToSee);
            add(kBackButton);
            add(kTitle);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public CommunicatorFrontPageUIKeys(String rawValue) { super(rawValue); }
}

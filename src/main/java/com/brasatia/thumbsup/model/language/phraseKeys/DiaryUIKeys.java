/*
 * Declares one UI phrase key, kTitle, and an allKeys list that holds only it; allKeys() returns
 * that one-element list itself.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class DiaryUIKeys extends PhraseKey {
    public final static String kTitle = "title";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kTitle);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public DiaryUIKeys(String rawValue) { super(rawValue); }
}

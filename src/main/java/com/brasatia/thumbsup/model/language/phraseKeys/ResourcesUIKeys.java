/*
 * Declares the phrase key for the resources title and keeps a static list of every key in this
 * class, filled once when the class loads.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class ResourcesUIKeys extends PhraseKey {
    public static final String kTitle = "resourcesTitle";
    static ArrayList<String> allKeys = new ArrayList<String>();
    static { allKeys.add(kTitle); }
    static public ArrayList<String> allKeys() { return allKeys; }
    public ResourcesUIKeys(String phraseKey) {
        super(phraseKey);
    }
}

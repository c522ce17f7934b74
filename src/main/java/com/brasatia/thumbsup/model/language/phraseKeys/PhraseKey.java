package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public abstract class PhraseKey {

    /**
     * This field is package-private, and PainSeverityKeys reassigns it after calling super("").
     */
    String rawValue;
    static ArrayList<String> allKeys;


    public PhraseKey(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns each key from allKeys, a subclass's allKeys(), that is missing from keys, in allKeys
     * order. An empty result means none are missing.
     */
    static ArrayList<String> validate(ArrayList<String> allKeys, ArrayList<String> keys) {
        ArrayList<String> nonExistentKeys = new ArrayList<>();
        for (String s: allKeys) {
            if (!keys.contains(s)) {
                nonExistentKeys.add(s);
            }
        }
        return nonExistentKeys;
    }

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public String getRawValue() {
        return rawValue;
    }
}

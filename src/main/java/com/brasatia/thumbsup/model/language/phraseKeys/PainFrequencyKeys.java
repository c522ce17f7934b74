/*
 * Lists three pain-frequency phrase keys, which have package access, in allKeys order; allKeys()
 * returns that list itself.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class PainFrequencyKeys extends PhraseKey {
    final static String kJustStarted = "justStarted";
    final static String kComesAndGoes = "comesAndGoes";
    final static String kAlways = "always";


    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kJustStarted);
            add(kComesAndGoes);
            add(kAlways);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public PainFrequencyKeys(String rawValue) { super(rawValue); }
}

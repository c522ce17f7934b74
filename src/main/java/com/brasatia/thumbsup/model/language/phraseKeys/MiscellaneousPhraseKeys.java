/*
 * Holds twelve general phrase keys in one ordered allKeys list. The first six constants have
 * package access and the last six are public, so only the public six can be named directly outside
 * this package.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class MiscellaneousPhraseKeys extends PhraseKey {
    final static String kYes = "yes";
    final static String kNo = "no";
    final static String kThanks = "thanks";
    final static String kStop = "stop";
    final static String kContinue = "continue";
    final static String kExplain = "explain";
    /**
     * Here the constant names differ from their strings: kNothingSelected is
     * "nothingSelectedTitle" and kSelectPrompt is "nothingSelectedPrompt". Search by the string
     * when matching phrase data.
     */
    public final static String kNothingSelected = "nothingSelectedTitle";
    public final static String kSelectPrompt = "nothingSelectedPrompt";
    public final static String kISpeak = "iSpeak";
    public final static String kLanguage = "language";
    public final static String kTypeHere = "typeHere";
    public final static String kMicrophoneTip = "microphoneTip";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kYes);
            add(kNo);
            add(kThanks);
            add(kStop);
            add(kContinue);
            add(kExplain);
            add(kNothingSelected);
            add(kSelectPrompt);
            add(kISpeak);
            add(kLanguage);
            add(kTypeHere);
            add(kMicrophoneTip);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public MiscellaneousPhraseKeys(String rawValue) { super(rawValue); }
}

package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

/**
 * Lists nine pain-type phrase keys, which have package access, in allKeys order; allKeys() returns
 * that list itself.
 */
public class PainTypeKeys extends PhraseKey {
    final static String kAching = "aching";
    final static String kBurns = "burns";
    final static String kCramping = "cramping";
    final static String kGnawing = "gnawing";
    final static String kHeavy = "heavy";
    final static String kSharp = "sharp";
    /**
     * The string "hot" is also IFeelPhraseKeys.kHot, so a raw key is only unambiguous together
     * with its class.
     */
    final static String kHot = "hot";
    final static String kShooting = "shooting";
    final static String kStinging = "stinging";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kAching);
            add(kBurns);
            add(kCramping);
            add(kGnawing);
            add(kHeavy);
            add(kSharp);
            add(kHot);
            add(kShooting);
            add(kStinging);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public PainTypeKeys(String rawValue) { super(rawValue); }
}

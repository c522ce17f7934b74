/*
 * Names thirteen feeling phrase keys, lists them in allKeys, and maps each one to a short display
 * string through emojiForKey. The constants have package access, so code outside this package can
 * reach the key strings only through allKeys() or literal strings. When a feeling is added, its
 * constant, the allKeys entry and the emojiForKey case must be added together, or the lookup
 * returns null for it.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class IFeelPhraseKeys extends PhraseKey {
    final static String kOk = "ok";
    final static String kBetter = "better";
    final static String kWorse = "worse";
    final static String kUnsure = "unsure";
    final static String kHungry = "hungry";
    final static String kAnxious = "anxious";
    final static String kCold = "cold";
    final static String kHot = "hot";
    final static String kNauseous = "nauseous";
    final static String kConfused = "confused";
    final static String kDrowsy = "drowsy";
    final static String kThirsty = "thirsty";
    final static String kFearful = "fearful";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kOk);
            add(kBetter);
            add(kWorse);
            add(kUnsure);
            add(kHungry);
            add(kAnxious);
            add(kCold);
            add(kHot);
            add(kNauseous);
            add(kConfused);
            add(kDrowsy);
            add(kThirsty);
            add(kFearful);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public IFeelPhraseKeys(String rawValue) { super(rawValue); }

    /**
     * Matches key by exact, case-sensitive equality with the constants. A wrong-case key such as
     * "Hungry" matches nothing and reaches default, just as an unknown key does.
     */
    public static String emojiForKey(String key) {
        String value;
        // A null key throws NullPointerException here, as any switch on a String does, instead of
        // reaching default.
        switch (key) {
            // The labels are the key constants, which works because each is a compile-time
            // constant String.
            case kOk:
                 value = "\ud83d\ude10";
                break;
            case kBetter:
                value = "\ud83d\ude42";
                break;
            case kWorse:
                value = "\u2639\ufe0f";
                break;
            case kUnsure:
                value = "\ud83d\ude15";
                break;
            case kHungry:
                value = "\ud83e\udd24";
                break;
            case kAnxious:
                value = "\ud83d\ude2c";
                break;
            case kCold:
                value = "\ud83e\udd76";
                break;
            case kHot:
                value = "\ud83e\udd75";
                break;
            case kNauseous:
                value = "\ud83e\udd22";
                break;
            // Returns the same string as kUnsure.
            case kConfused:
                value = "\ud83d\ude15";
                break;
            case kDrowsy:
                value = "\ud83d\ude34";
                break;
            case kThirsty:
                value = "\ud83e\udd64";
                break;
            case kFearful:
                value = "\ud83d\ude31";
                break;

            // Unmatched keys leave value null, so callers must handle a null return before showing
            // the result.
            default:
                value = null;
        }
        return value;
    }
}

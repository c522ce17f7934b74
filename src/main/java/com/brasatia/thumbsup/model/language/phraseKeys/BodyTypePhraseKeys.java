/*
 * Defines four body-type phrase keys as string constants and lists them in allKeys. The static
 * allKeys() returns that same list object on every call; it hides PhraseKey's static allKeys()
 * rather than overriding it.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class BodyTypePhraseKeys extends PhraseKey {
    public final static String kAdultMale = "adultMale";
    public final static String kAdultFemale = "adultFemale";
    public final static String kAdultNonBinary = "adultNonBinary";
    public final static String kChild = "child";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kAdultMale);
            add(kAdultFemale);
            add(kAdultNonBinary);
            add(kChild);

        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public BodyTypePhraseKeys(String rawValue) { super(rawValue); }
}

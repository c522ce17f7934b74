/*
 * Lists thirteen phrase keys in allKeys order and adds no lookup helpers. The constants have
 * package access, so code outside this package gets the strings only through allKeys().
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class IWantToSeePhraseKeys extends PhraseKey {
    final static String kMyFamily = "myFamily";
    final static String kDoctor = "doctor";
    final static String kNurse = "nurse";
    final static String kChaplain = "chaplain";
    final static String kPhysicalTherapist = "physicalTherapist";
    /**
     * kPainDoctor, kNursingAide and kSocialWorker use all-lower-case strings; lookups must use
     * these exact strings.
     */
    final static String kPainDoctor = "paindoctor";
    final static String kNursingAide = "nursingaide";
    final static String kMom = "mom";
    final static String kDad = "dad";
    final static String kGuardian = "guardian";
    /**
     * The string "child" is also the value of BodyTypePhraseKeys.kChild, so a raw key alone does
     * not show which list it came from.
     */
    final static String kChild = "child";
    final static String kSibling = "sibling";
    final static String kSocialWorker = "socialworker";

    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kMyFamily);
            add(kDoctor);
            add(kNurse);
            add(kChaplain);
            add(kPhysicalTherapist);
            add(kPainDoctor);
            add(kNursingAide);
            add(kMom);
            add(kDad);
            add(kGuardian);
            add(kChild);
            add(kSibling);
            add(kSocialWorker);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public IWantToSeePhraseKeys(String rawValue) { super(rawValue); }

}

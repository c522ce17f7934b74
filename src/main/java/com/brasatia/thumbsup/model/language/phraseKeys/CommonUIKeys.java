/*
 * Holds seven common UI phrase keys as public constants, with an ordered list of them; each
 * instance wraps one raw key string through PhraseKey.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class CommonUIKeys extends PhraseKey {
    public final static String kOk = "ok";
    public final static String kCancel = "cancel";
    public final static String kSave = "save";
    public final static String kDelete = "delete";
    public final static String kChoose = "choose";
    public final static String kDone = "done";
    public final static String kClose = "close";

    /**
     * Double-brace initialization: an anonymous ArrayList subclass whose instance initializer adds
     * the keys once, in the order shown, when the class loads.
     */
    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kOk);
            add(kCancel);
            add(kSave);
            add(kDelete);
            add(kChoose);
            add(kDone);
            add(kClose);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public CommonUIKeys(String rawValue) { super(rawValue); }
}

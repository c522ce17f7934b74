/*
 * Holds eleven public phrase keys for the pain-locator screen's labels, buttons and reset or
 * delete messages, in an ordered allKeys list.
 */
package com.brasatia.thumbsup.model.language.phraseKeys;

import java.util.ArrayList;

public class PainLocatorUIKeys extends PhraseKey {

    public final static String kTapInstruction = "tapInstruction";
    public final static String kResetTitle = "resetTitle";
    public final static String kResetMessage = "resetMessage";
    public final static String kResetButton = "resetButton";
    /**
     * "saveButton" differs from CommonUIKeys.kSave ("save"), so the two name separate phrases.
     */
    public final static String kSaveButton = "saveButton";
    public final static String kDeleteTitle = "deleteTitle";
    public final static String kDeleteMessage = "deleteMessage";
    public final static String kPainTypeHeader = "painTypeHeader";
    public final static String kPainTypeLabel = "painTypeLabel";
    public final static String kPainFrequencyLabel = "painFrequencyLabel";
    public final static String kPainSeverityLabel = "painSeverityLabel";

    /**
     * Entries follow the constant order above; allKeys() returns this same list on every call.
     */
    static ArrayList<String> allKeys = new ArrayList<String>() {
        {
            add(kTapInstruction);
            add(kResetTitle);
            add(kResetMessage);
            add(kResetButton);
            add(kSaveButton);
            add(kDeleteTitle);
            add(kDeleteMessage);
            add(kPainTypeHeader);
            add(kPainTypeLabel);
            add(kPainFrequencyLabel);
            add(kPainSeverityLabel);
        }
    };

    public static ArrayList<String> allKeys() {
        return allKeys;
    }

    public PainLocatorUIKeys(String rawValue) { super(rawValue); }
}

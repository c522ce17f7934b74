/*
 * Names the shared-preference entries for the two selected languages and the body type, and wraps
 * reading and writing them in the default preferences store. Each setter stores the value's string
 * form and then posts a change notification through FMSNotificationCenter. Each getter parses the
 * stored string back into its enum and substitutes a default when the stored string is empty.
 */
package com.brasatia.thumbsup.model;

import com.zalnolin.fmslib.FMSNotificationCenter;
import com.zalnolin.fmslib.FMSPreferences;
import com.brasatia.thumbsup.model.language.Language;

public enum PreferenceKeys {
    practitionerLanguage,
    patientLanguage,
    bodyType;

    @Override
    public String toString() {
        // Each key's string equals its constant name, so the stored entries are named
        // practitionerLanguage, patientLanguage and bodyType.
        switch (this) {
            case practitionerLanguage:
                return "practitionerLanguage";
            case patientLanguage:
                return "patientLanguage";
            case bodyType:
                return "bodyType";
        }
        return super.toString();
    }

    /**
     * Tests only that an entry exists under the key, which lets callers tell a stored choice apart
     * from the getters' defaults.
     */
    public static boolean isPractitionerLanguageSelected() {
        return FMSPreferences.preferenceExists(FMSPreferences.DEFAULT_PREFERENCES_NAME, practitionerLanguage.toString());
    }

    public static boolean isPatientLanguageSelected() {
        return FMSPreferences.preferenceExists(FMSPreferences.DEFAULT_PREFERENCES_NAME, patientLanguage.toString());
    }

    public static boolean isBodyTypeSelected() {
        return FMSPreferences.preferenceExists(FMSPreferences.DEFAULT_PREFERENCES_NAME, bodyType.toString());
    }

    /**
     * Stores the language code, for example "es", before posting patientLanguageDidChange.
     */
    public static void setPatientLanguage(Language language) {
        FMSPreferences.setPreferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME, PreferenceKeys.patientLanguage.toString(), language.toString());
        FMSNotificationCenter.getInstance().postNotification("patientLanguageDidChange");
    }

    public static void setPractitionerLanguage(Language language) {
        FMSPreferences.setPreferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME, PreferenceKeys.practitionerLanguage.toString(), language.toString());
        FMSNotificationCenter.getInstance().postNotification("practitionerLanguageDidChange");
    }

    /**
     * The notification posted here is patientBodyTypeDidChange, which differs from the key name.
     */
    public static void setBodyType(BodyType type) {
        FMSPreferences.setPreferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME, PreferenceKeys.bodyType.toString(), type.toString());
        FMSNotificationCenter.getInstance().postNotification("patientBodyTypeDidChange");
    }

    /**
     * An empty stored name falls back to English. A non-empty name that matches no Language
     * constant makes valueOf throw IllegalArgumentException.
     */
    public static Language getPatientLanguage() {
        String patientLanguageName = FMSPreferences.preferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME,
                PreferenceKeys.patientLanguage.toString());
        if (patientLanguageName.isEmpty()) {
            patientLanguageName = Language.en.toString();
        }
        return Language.valueOf(patientLanguageName);
    }

    /**
     * An empty stored string defaults to adultMale. As with the language getters, an unknown name
     * makes valueOf throw.
     */
    public static BodyType getBodyType() {
        String bodyTypeString = FMSPreferences.preferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME,
                PreferenceKeys.bodyType.toString());
        if (bodyTypeString.isEmpty()) {
            bodyTypeString = BodyType.adultMale.toString();
        }
        return BodyType.valueOf(bodyTypeString);
    }

    public static Language getPractitionerLanguage() {
        String practitionerLanguageName = FMSPreferences.preferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME,
                PreferenceKeys.practitionerLanguage.toString());
        if (practitionerLanguageName.isEmpty()) {
            practitionerLanguageName = Language.en.toString();
        }
        return Language.valueOf(practitionerLanguageName);
    }
}

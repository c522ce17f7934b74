/*
 * Checks how phrases are looked up and how the language choices that drive the lookup are stored.
 * The phrase mapper from CommunicatorManager must give the patient and practitioner wordings for
 * the stored languages. It must mark unknown keys with "[MIS] " and be null when the assets hold
 * no phrase files. PreferenceKeys must start from defaults, store each choice and post its
 * notification only after writing the value. Every language's dictionary must hold every key of
 * every category. The Arabic dictionary's phrases must carry exactly one left-to-right mark.
 */
package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.model.language.PhraseDictionary.CodingKeys.miscellaneousPhrases;
import static org.junit.Assert.*;

import android.content.res.AssetManager;
import android.content.res.Resources;

import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseDictionary;
import com.brasatia.thumbsup.model.language.PhraseMapper;
import com.brasatia.thumbsup.model.language.Translation;
import com.zalnolin.fmslib.FMSNotificationCenter;
import com.zalnolin.fmslib.FMSPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Phrase files, the phrase mapper and the stored choices that pick its languages. */
@RunWith(RobolectricTestRunner.class)
public class PhrasesTest {

    /** A bundle without the app's assets: the framework's own AssetManager has no phrase files. */
    public static class NoAssetsApp extends PCUApplication {
        /**
         * The system AssetManager holds none of the app's phrase files, which puts the mapper into
         * its missing-file case.
         */
        @Override public AssetManager getAssets() { return Resources.getSystem().getAssets(); }
    }

    @Test
    public void mapperGivesBothWordingsAndMarksMissingKeys() {
        // The mapper is fetched after these two writes, so it uses Spanish for the patient and
        // German for the practitioner.
        PreferenceKeys.setPatientLanguage(Language.es);
        PreferenceKeys.setPractitionerLanguage(Language.de);
        Translation yes = CommunicatorManager.getInstance().getPhraseMapper().phrase(miscellaneousPhrases, "yes");
        assertEquals("Sí", yes.getPatientPhrase().getText());
        assertEquals("Ja", yes.getPractitionerPhrase().getText());
        Translation missing = CommunicatorManager.getInstance().getPhraseMapper().phrase(miscellaneousPhrases, "noSuchKey");
        // An unknown key gives "[MIS] " followed by the key on both sides rather than null.
        assertEquals("[MIS] noSuchKey", missing.getPatientPhrase().getText());
        assertEquals("[MIS] noSuchKey", missing.getPractitionerPhrase().getText());
    }

    @Test
    @Config(application = NoAssetsApp.class)
    public void missingPhraseFileMakesMapperNull() {
        // With NoAssetsApp as the application, the lookup finds no phrase file and the manager
        // gives null instead of a mapper.
        assertNull(CommunicatorManager.getInstance().getPhraseMapper());
    }

    @Test
    public void choicesAreStoredWithDefaultsAndPostTheirNotification() {
        // A fresh run has nothing stored, so all three flags are false and the getters fall back
        // to English, English and adultMale.
        assertFalse(PreferenceKeys.isPatientLanguageSelected() || PreferenceKeys.isPractitionerLanguageSelected()
                || PreferenceKeys.isBodyTypeSelected());
        assertEquals(Language.en, PreferenceKeys.getPatientLanguage());
        assertEquals(Language.en, PreferenceKeys.getPractitionerLanguage());
        assertEquals(BodyType.adultMale, PreferenceKeys.getBodyType());

        List<String> posted = new ArrayList<>();
        FMSNotificationCenter center = FMSNotificationCenter.getInstance();
        List<Object> registrations = new ArrayList<>();
        for (String name : new String[]{"patientLanguageDidChange", "practitionerLanguageDidChange", "patientBodyTypeDidChange"}) {
            // The observer reads the stored value: it must be written before the post.
            registrations.add(center.addObserver(name, () -> posted.add(name + "=" + PreferenceKeys.getPatientLanguage()
                    + "/" + PreferenceKeys.getPractitionerLanguage() + "/" + PreferenceKeys.getBodyType())));
        }
        PreferenceKeys.setPatientLanguage(Language.ar);
        PreferenceKeys.setPractitionerLanguage(Language.ja);
        PreferenceKeys.setBodyType(BodyType.child);
        // Each entry is built from the values read at posting time. After setPatientLanguage(ar),
        // the first entry already reads ar/en/adultMale, which proves the write happened before
        // the post.
        assertEquals(List.of("patientLanguageDidChange=ar/en/adultMale", "practitionerLanguageDidChange=ar/ja/adultMale",
                "patientBodyTypeDidChange=ar/ja/child"), posted);
        assertTrue(PreferenceKeys.isPatientLanguageSelected() && PreferenceKeys.isPractitionerLanguageSelected()
                && PreferenceKeys.isBodyTypeSelected());
        // The choice is stored as the language's name string under "patientLanguage" in the
        // default preferences.
        assertEquals("ar", FMSPreferences.preferenceString(FMSPreferences.DEFAULT_PREFERENCES_NAME, "patientLanguage"));

        // Once the observers are removed, a further change posts to no one, so the list stays at
        // three entries.
        registrations.forEach(center::removeObserver);
        PreferenceKeys.setBodyType(BodyType.adultFemale);
        assertEquals(3, posted.size());
    }

    @Test
    public void everyLanguageFileHasEveryKey() throws Exception {
        for (Language language : Language.values()) {
            PhraseDictionary dictionary = language.phraseDictionary();
            for (PhraseDictionary.CodingKeys category : PhraseDictionary.CodingKeys.values()) {
                for (String key : category.allKeys()) {
                    // The message names the language, category and key, so a failure shows exactly
                    // which entry is missing.
                    assertFalse(language + " " + category + " " + key,
                            dictionary.phrase(category, key).startsWith("[MIS]"));
                }
            }
        }
    }

    @Test
    public void arabicPhraseGetsOneLeftToRightMark() throws Exception {
        // The dictionary itself adds one U+200E. Passing the phrase through PhraseMapper must not
        // add a second, and English phrases get none.
        assertEquals("\u200eنعم", Language.ar.phraseDictionary().phrase(miscellaneousPhrases, "yes"));
        String patient = new PhraseMapper(Language.en, Language.ar).phrase(miscellaneousPhrases, "yes").getPatientPhrase().getText();
        assertEquals("\u200eنعم", patient);
        assertEquals("Yes", Language.en.phraseDictionary().phrase(miscellaneousPhrases, "yes"));
    }
}

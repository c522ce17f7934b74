/*
 * Tests the Profile screen. Each test starts the app with English for the patient and Spanish for
 * the practitioner, then opens Profile. A choice must be stored in PreferenceKeys at once and must
 * change what the open screens show. One test runs in a wide landscape configuration and checks
 * the relabelling in Spanish. The other follows a body type choice to the image the pain locator
 * loads.
 */
package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.Screen.shown;
import static com.brasatia.thumbsup.Screen.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Profile (J14): a choice is stored and the open screens and tab titles follow it at once. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    @Before
    public void start() {
        Screen.start(Language.en, Language.es);
        tap("Profile");
    }

    static boolean shows(String text) {
        return Screen.shown(text) != null;
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land")
    public void languageChoiceRelocalizesOpenScreensAndTabs() {
        // Tapping the row that shows the current patient language opens the chooser. Tapping
        // Spanish there stores it.
        tap("I speak English");
        tap("Hablo español");
        assertEquals(Language.es, PreferenceKeys.getPatientLanguage());
        // The chooser stays open beside the list, and its title, the labels and the tabs are Spanish.
        assertTrue(shows("Mluvím česky"));
        for (String text : new String[]{"Perfil", "Idioma del paciente", "Idioma del cuidador", "Tipo de cuerpo",
                "Hablo español", "Mujer adulta", "Comunicador", "Diario", "Recursos"}) assertTrue(text, shows(text));
        // No English label may remain anywhere on screen.
        for (String text : new String[]{"Profile", "Patient language", "Communicator", "Diary", "Resources"}) {
            assertFalse(text, shows(text));
        }
        // The practitioner row shows its language as Español, now in Spanish, and tapping Deutsch
        // stores German.
        tap("Español");
        tap("Deutsch");
        assertEquals(Language.de, PreferenceKeys.getPractitionerLanguage());
        tap("Comunicador");
        assertTrue(shows("Tengo dolor") && shows("Deutsch"));
    }

    @Test
    public void bodyTypeChoiceReachesThePainLocator() {
        tap("Adult female");
        tap("Child");
        assertEquals(BodyType.child, PreferenceKeys.getBodyType());
        // The profile row now reads Child and no longer Adult female.
        assertTrue(shows("Child") && !shows("Adult female"));
        tap("Communicator");
        tap("I have pain");
        // The first root is the activity window. The check is on which resource the body drawable
        // was created from.
        ImageView body = Screen.roots().get(0).findViewById(R.id.body_image);
        assertEquals(R.drawable.child_front, shadowOf(body.getDrawable()).getCreatedFromResId());
    }
}

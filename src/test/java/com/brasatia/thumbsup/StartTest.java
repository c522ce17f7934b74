/*
 * Robolectric tests that drive the main activity by visible text through the Screen helpers,
 * checking both what is shown and what PreferenceKeys stores. The private start() opens the
 * activity fresh, so the first-run lists appear. Tests that should begin past setup call
 * Screen.start with two languages instead. Choices stored during a test outlive a destroyed
 * activity, which the first test uses to show that setup runs once.
 */
package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.Screen.shown;
import static com.brasatia.thumbsup.Screen.tap;
import static org.junit.Assert.*;

import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brasatia.thumbsup.bll.PCUApplication;
import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;
import com.brasatia.thumbsup.ui.fragments.PCUCommunicatorSplitFragmentController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The start (J1), the first-run setup (J2), the back key (J15) and the wide layout (J16). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Robolectric's setup() takes the activity through create, start, post-create, resume and
     * visible before the screen is settled.
     */
    private static ActivityController<PCUMainActivity> start() {
        ActivityController<PCUMainActivity> controller = Robolectric.buildActivity(PCUMainActivity.class).setup();
        Screen.settle();
        return controller;
    }


    /**
     * Reads a tab's icon colour from the layout around its label: the label's parent must hold the
     * icon as child 0, and the icon's current drawable must be a GradientDrawable, or the casts
     * throw.
     */
    private static int iconColour(String tab) {
        ImageView icon = (ImageView) ((ViewGroup) shown(tab).getParent()).getChildAt(0);
        return ((GradientDrawable) icon.getDrawable().getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void firstRunAsksPatientCaregiverBodyTypeInTurnOnce() {
        // Setup asks three things in turn, and each list closes once answered: the patient
        // language, then the caregiver language, then the body type, whose entries are already in
        // Spanish after español was picked.
        ActivityController<PCUMainActivity> controller = start();
        assertNotNull(shown("I speak English"));
        tap("Hablo español");
        assertEquals(Language.es, PreferenceKeys.getPatientLanguage());
        assertNull(shown("Ich spreche Deutsch"));
        tap("English");
        assertEquals(Language.en, PreferenceKeys.getPractitionerLanguage());
        assertNull(shown("Deutsch"));
        tap("Mujer adulta");
        assertEquals(BodyType.adultFemale, PreferenceKeys.getBodyType());
        assertNull(shown("Hombre adulto"));
        // The tabs are retitled in the patient's language as soon as setup ends.
        for (String tab : new String[]{"Comunicador", "Diario", "Recursos", "Perfil"}) {
            assertNotNull(tab, shown(tab));
        }
        // A new activity after destroy must skip setup, because the stored choices remain, and
        // open straight on the Spanish communicator.
        controller.pause().stop().destroy();
        start();
        assertNull(shown("Ich spreche Deutsch"));
        assertNull(shown("Hombre adulto"));
        assertNotNull(shown("Tengo dolor"));
    }

    @Test
    public void backClosesAPresentedSetupListWhichComesBackOnResume() {
        // Back on the first-run list only hides it over the English communicator and does not
        // finish the activity; setup is still unfinished, so a pause and resume shows the list
        // again.
        ActivityController<PCUMainActivity> controller = start();
        controller.get().onBackPressed();
        Screen.settle();
        assertNull(shown("I speak English"));
        assertNotNull(shown("I have pain"));
        assertFalse(controller.get().isFinishing());
        controller.pause().resume();
        Screen.settle();
        assertNotNull(shown("I speak English"));
    }

    @Test
    public void tabBarShowsFourTabsFromThePhraseFileAndSwitches() {
        ActivityController<PCUMainActivity> controller = Screen.start(Language.es, Language.en);
        for (String tab : new String[]{"Comunicador", "Diario", "Recursos", "Perfil"}) {
            assertNotNull(tab, shown(tab));
        }
        // Comunicador is selected at start, so its colour is the selected one and Diario's the
        // unselected one; after tapping Perfil the two must trade places.
        int selected = iconColour("Comunicador"), unselected = iconColour("Diario");
        assertNotEquals(selected, unselected);
        tap("Perfil");
        assertNull(shown("Tengo dolor"));
        assertNotNull(shown("Idioma del cuidador"));
        assertEquals(selected, iconColour("Perfil"));
        assertEquals(unselected, iconColour("Comunicador"));
        // Pausing must leave the communicator's split-view state in the application under
        // SAVED_STATE_KEY.
        controller.pause();
        PCUApplication application = (PCUApplication) RuntimeEnvironment.getApplication();
        assertNotNull(application.getFragmentSavedState(PCUCommunicatorSplitFragmentController.SAVED_STATE_KEY));
    }

    @Test
    public void backPopsTheCurrentTabsStackThenLeavesAtItsRoot() {
        PCUMainActivity activity = Screen.start(Language.es, Language.en).get();
        // On this narrow screen the category replaces the list and no placeholder is shown; the
        // pushed screen, with its back button, survives a trip to Recursos and back.
        tap("Me siento");
        assertNull(shown("Tengo dolor"));
        assertNull(shown("Nada seleccionado"));
        tap("Recursos");
        tap("Comunicador");
        assertNotNull(shown("‹ Back"));
        // The first back pops the communicator stack to its root list; the second, at the root,
        // finishes the activity.
        activity.onBackPressed();
        Screen.settle();
        assertNotNull(shown("Tengo dolor"));
        assertNull(shown("‹ Back"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "sw800dp-land")
    public void wideScreenShowsListBesideAPlaceholderDetail() {
        // The sw800dp-land qualifier gives the wide layout, where the list stays beside a detail
        // that reads Nada seleccionado until a category is tapped; the Recursos tab starts with
        // that placeholder too.
        Screen.start(Language.es, Language.en);
        assertNotNull(shown("Tengo dolor"));
        assertNotNull(shown("Nada seleccionado"));
        tap("Me siento");
        assertNotNull(shown("Tengo dolor"));
        assertNotNull(shown("Bien"));
        assertNull(shown("Nada seleccionado"));
        tap("Recursos");
        assertNotNull(shown("Nada seleccionado"));
    }
}

/*
 * Robolectric tests that use the Screen helpers to tap visible texts and then check what is shown,
 * with the app started for a Spanish-speaking patient. They check the front page texts, the
 * quick-phrase dialog, and selection in a section's sub-list, including across a tab switch and
 * Back. One more test checks, without any UI, that the phrase order data agrees with each
 * phrase-key class's key list and its emoji or drawable.
 */
package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.Screen.shown;
import static com.brasatia.thumbsup.Screen.tap;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.PhraseOrder;
import com.brasatia.thumbsup.model.language.phraseKeys.IFeelPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.INeedPhraseKeys;
import com.brasatia.thumbsup.model.language.phraseKeys.IWantToSeePhraseKeys;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/** Communicator tab (J3, J4, J5) with a Spanish-speaking patient and an English-speaking caregiver. */
@RunWith(RobolectricTestRunner.class)
public class CommunicatorTest {
    /**
     * A new activity is started before each test.
     */
    PCUMainActivity activity;

    @Before
    public void start() {
        activity = Screen.start(Language.es, Language.en).get();
    }

    /**
     * Returns the parent of the view that shows the text, which is taken to be its row. It returns
     * null when the text is not shown, so tests can also assert that a text is absent.
     */
    static View row(String text) {
        View found = Screen.shown(text);
        return found == null ? null : (View) found.getParent();
    }

    @Test
    public void frontPageIsInPatientLanguage() {
        // Each string is passed as the assertion message, so a failure names the missing text.
        for (String text : new String[]{"Comunicador", "Tengo dolor", "Me siento", "Necesito", "Quiero ver",
                "Tipo de cuerpo", "Mujer adulta", "Idioma del paciente", "Español", "Idioma del cuidador",
                "English", "Sí", "Gracias", "Explíquemelo, por favor", "Escriba aquí"}) {
            assertNotNull(text, row(text));
        }
    }

    @Test
    public void quickPhraseDialogShowsBothWordingsAndXClosesIt() {
        // The windows are counted before the tap, so the dialog shows up as exactly one extra
        // root.
        int windows = Screen.roots().size();
        tap("Sí");
        List<View> roots = Screen.roots();
        // The newest root is taken to be the dialog.
        View dialog = roots.get(roots.size() - 1);
        assertEquals(windows + 1, roots.size());
        assertNotNull(Screen.find(dialog, "Sí"));
        assertNotNull(Screen.find(dialog, "Yes"));
        // After the cancel view is clicked, settle lets the dismissal run before the roots are
        // counted again.
        dialog.findViewById(R.id.iv_cancel).performClick();
        Screen.settle();
        assertEquals(windows, Screen.roots().size());
    }

    @Test
    public void sectionOpensSubListRowsSelectOneAtATimeBackReturns() {
        tap("Necesito");
        tap("Lo básico");
        // The section list is replaced by its sub-list, so the section's own row is no longer
        // shown.
        assertNull(row("Lo básico"));
        View water = row("Agua"), food = row("Comida");
        // Child 1 of a sub-list row must be an ImageView that has a drawable.
        assertNotNull(((ImageView) ((ViewGroup) water).getChildAt(1)).getDrawable());
        tap("Agua");
        assertTrue(water.isSelected());
        tap("Comida");
        assertTrue(food.isSelected());
        // Selecting Comida clears Agua, so only one row is selected at a time.
        assertFalse(water.isSelected());
        // The rows are built again when the list reappears; the selection stays.
        tap("Diario", "Comunicador");
        // The row is looked up again because the rows were rebuilt; the earlier view is no longer
        // the one on screen.
        food = row("Comida");
        assertTrue(food.isSelected());
        // Tapping the selected row a second time clears its selection.
        tap("Comida");
        assertFalse(food.isSelected());
        // Back leaves the sub-list and shows the sections again.
        activity.onBackPressed();
        Screen.settle();
        assertNotNull(row("Lo básico"));
        assertNull(row("Agua"));
    }

    @Test
    public void phraseOrderListsEveryKeyWithItsEmojiOrIcon() {
        PhraseOrder order = PhraseOrder.getInstance();
        // List equality checks the order as well as the keys.
        assertEquals(IFeelPhraseKeys.allKeys(), order.phraseOrderForKey("iFeelPhrases"));
        for (String key : IFeelPhraseKeys.allKeys()) assertNotNull(key, IFeelPhraseKeys.emojiForKey(key));
        assertEquals(IWantToSeePhraseKeys.allKeys(), order.phraseOrderForKey("iWantToSeePhrases"));
        List<String> needKeys = new ArrayList<>();
        // The need phrases form two levels. Sections have no drawable and list their items under
        // "iNeedPhrases." plus the section name; items have a drawable and list nothing below
        // them.
        for (String section : order.phraseOrderForKey("iNeedPhrases")) {
            needKeys.add(section);
            assertNull(section, INeedPhraseKeys.drawableForKey(section));
            List<String> items = order.phraseOrderForKey("iNeedPhrases." + section);
            assertFalse(section, items.isEmpty());
            for (String item : items) {
                needKeys.add(item);
                assertNotNull(item, INeedPhraseKeys.drawableForKey(item));
                assertTrue(item, order.phraseOrderForKey("iNeedPhrases." + item).isEmpty());
            }
        }
        // Equal sets show the keys match. The size check then catches a key listed twice: if an
        // item sat under two sections, the sets would still match but needKeys would be one
        // longer.
        assertEquals(new HashSet<>(INeedPhraseKeys.allKeys()), new HashSet<>(needKeys));
        assertEquals(INeedPhraseKeys.allKeys().size(), needKeys.size());
    }
}

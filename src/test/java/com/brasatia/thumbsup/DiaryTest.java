/*
 * Robolectric tests of the diary tab, started for an English-speaking patient. They drive the app
 * by tapping visible texts and check the result both on screen and in the diary entries stored in
 * Realm. The tests cover the introduction being shown only once, even after the activity is
 * rebuilt; saving entries and listing them newest first; opening an entry and deleting it after a
 * confirmation; and Cancel storing nothing. add chains the taps that open a new entry and pick a
 * mood with fill, which answers two questions, writes the note and saves.
 */
package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.Screen.shown;
import static com.brasatia.thumbsup.Screen.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brasatia.thumbsup.bll.realm.RealmManager;
import com.brasatia.thumbsup.bll.realm.model.DiaryEntryRealm;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;
import com.zalnolin.fmslib.FMSPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * The controller is kept so that a test can destroy the activity and build a new one.
     */
    private ActivityController<PCUMainActivity> controller;

    @Before
    public void start() {
        controller = Screen.start(Language.en, Language.es);
    }

    /**
     * Gathers the text of every TextView in every window root, dialogs included, in the order
     * Screen.views gives them, so indexOf can compare where texts appear.
     */
    static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View r : Screen.roots()) {
            for (View v : Screen.views(r)) if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    /** The stored entries, newest first. */
    static List<DiaryEntryRealm> stored() {
        Realm realm = Realm.getInstance(RealmManager.getRealmConfig());
        // Sorted by date, newest first, so index 0 is the entry added last.
        RealmResults<DiaryEntryRealm> all = realm.where(DiaryEntryRealm.class).findAll().sort("date", Sort.DESCENDING);
        List<DiaryEntryRealm> out = new ArrayList<>(all);
        realm.close();
        return out;
    }

    /** Adds an entry: mood, the answer of the first two questions, a note. */
    void add(String mood, String did, String hard, String note) {
        // Opens a new entry, picks the mood and confirms it before the answers are filled in.
        tap("New entry", mood, "Done");
        fill(did, hard, note);
    }

    void fill(String did, String hard, String note) {
        ((TextView) ((ViewGroup) shown("What did you do today?").getParent()).getChildAt(1)).setText(did);
        ((TextView) ((ViewGroup) shown("What was hard today?").getParent()).getChildAt(1)).setText(hard);
        ((TextView) controller.get().findViewById(R.id.editTextDiaryNotes)).setText(note);
        tap("Save");
    }

    @Test
    public void introductionOnceThenList() {
        tap("Diary");
        WebView web = controller.get().findViewById(R.id.webView);
        // The introduction is loaded as web data, which the Robolectric shadow records.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("diary"));
        tap("Start");
        assertNotNull(shown("New entry"));
        // Tapping Start stores this preference, which is what skips the introduction later.
        assertTrue(FMSPreferences.preferenceBoolean(FMSPreferences.DEFAULT_PREFERENCES_NAME, "didShowDiaryIntroduction"));
        controller.pause().stop().destroy();
        // A freshly built activity shows that the flag outlives the old one; settle lets pending
        // work run before the next tap.
        controller = Robolectric.buildActivity(PCUMainActivity.class).setup();
        Screen.settle();
        tap("Diary");
        assertNotNull(shown("New entry"));
        assertNull(shown("Start"));
    }

    @Test
    public void savedEntriesListNewestFirst() {
        tap("Diary", "Start", "New entry");
        // Done stays disabled until a mood is picked.
        assertFalse(shown("Done").isEnabled());
        tap("Happy");
        assertTrue(shown("Done").isEnabled());
        tap("Done");
        fill("Walked", "Pain", "Tired");
        add("Sad", "Slept", "Noise", "Bad night");
        List<DiaryEntryRealm> entries = stored();
        assertEquals(2, entries.size());
        // The Sad entry was saved last, so it comes first; the older entry stores both answered
        // questions as its two items.
        assertEquals("sad", entries.get(0).getMood());
        assertEquals("Tired", entries.get(1).getNotes());
        assertEquals(2, entries.get(1).getItems().size());
        long date = entries.get(1).getDate();
        List<String> t = texts();
        // The first check shows that the first mood string is present; the second shows that the
        // newer entry's string comes before the older one's.
        assertTrue(-1 < t.indexOf("\uD83D\uDE41") && t.indexOf("\uD83D\uDE41") < t.indexOf("\uD83D\uDE42"));
        // The list shows an entry's date in three parts, each formatted from the stored date with
        // the English locale.
        for (String f : new String[]{"dd", "MMMM yyyy", "EEEE hh:mm a"})
            assertTrue(f, t.contains(new SimpleDateFormat(f, Locale.ENGLISH).format(date)));
    }

    @Test
    public void readThenDelete() {
        tap("Diary", "Start");
        add("Happy", "Walked", "Pain", "Tired");
        add("Sad", "Slept", "Noise", "Bad night");
        // Opens the older entry, whose page shows the Happy mood, both answers with their
        // headings, and the note.
        tap("\uD83D\uDE42");
        List<String> t = texts();
        for (String s : new String[]{"Happy", "What I did", "Walked", "What was hard", "Pain", "Notes", "Tired"})
            assertTrue(s, t.contains(s));
        // Index 1 is the older, Happy entry.
        assertTrue(t.contains(new SimpleDateFormat("EEEE hh:mm a", Locale.ENGLISH).format(stored().get(1).getDate())));
        // Cancel in the confirmation keeps both entries.
        tap("Delete", "Cancel");
        assertEquals(2, stored().size());
        tap("Delete", "Remove Entry");
        assertEquals("sad", stored().get(0).getMood());
        assertEquals(1, stored().size());
        // The older entry's mood string leaves the list, while the newer one's stays.
        assertFalse(texts().contains("\uD83D\uDE42"));
        assertTrue(texts().contains("\uD83D\uDE41"));
    }

    @Test
    public void cancelStoresNothing() {
        tap("Diary", "Start", "New entry", "Cancel");
        // With no mood picked, Save is disabled, and tapping it must not store anything.
        assertFalse(shown("Save").isEnabled());
        tap("Save");
        // The mood container opens the mood picker again from the entry form.
        controller.get().findViewById(R.id.linearLayCurrentMoodContainer).performClick();
        Screen.settle();
        tap("Happy", "Done");
        assertTrue(shown("Save").isEnabled());
        Screen.type("Walked");
        // Cancel discards the picked mood and the typed text, and the list is shown again.
        tap("Cancel");
        assertTrue(stored().isEmpty());
        assertNotNull(shown("New entry"));
    }
}

package com.brasatia.thumbsup;

import static com.brasatia.thumbsup.Screen.shown;
import static com.brasatia.thumbsup.Screen.tap;
import static com.brasatia.thumbsup.Screen.touch;
import static org.junit.Assert.*;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brasatia.thumbsup.model.CommunicatorManager;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.model.language.phraseKeys.PainSeverityKeys;
import com.brasatia.thumbsup.model.painlocator.PainPoint;
import com.brasatia.thumbsup.model.painlocator.PainPoints;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Pain locator (J6). Taps on the body need the body image's real pixels. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PainLocatorTest {
    private ActivityController<PCUMainActivity> controller;
    private PCUMainActivity activity;

    @Before
    public void start() {
        // CommunicatorManager is reached through getInstance, so its saved points are set here.
        // Without this, markers saved in one test could appear in the next.
        CommunicatorManager.getInstance().setFrontPainSavedState(new PainPoints());
        CommunicatorManager.getInstance().setBackPainSavedState(new PainPoints());
        CommunicatorManager.getInstance().setShowingFrontSavedState(true);
        controller = Screen.start(Language.en, Language.es);
        activity = controller.get();
        tap("I have pain");
    }

    /**
     * Screen.roots lists the shown windows with the top one last, so this searches a dialog when
     * one is open. It gives null when that window has no such id.
     */
    static View view(int id) {
        List<View> roots = Screen.roots();
        return roots.get(roots.size() - 1).findViewById(id);
    }

    /**
     * Settling after the click lets posted work and AsyncTask results land before the next
     * assertion reads the screen.
     */
    static void click(int id) { view(id).performClick(); Screen.settle(); }

    static boolean shows(String text) {
        return Screen.shown(text) != null;
    }

    /**
     * Each saved point is one child of body_frame, whose tag is the PainPoint. The child count is
     * therefore the number of markers on the shown side.
     */
    static int markers() { return ((ViewGroup) view(R.id.body_frame)).getChildCount(); }

    /** Marks the chest, sets the severity on Describe pain and saves. */
    static void mark(int severity) {
        // (160, 160) px in the top window falls on the chest. Touching there opens Describe pain,
        // which holds sb_pain, so the severity is set on that dialog.
        touch(160, 160);
        ((SeekBar) view(R.id.sb_pain)).setProgress(severity);
        Screen.settle();
        tap("Save");
    }

    /**
     * Severity 8 falls in the "high" bucket, at smiley position 3, so the title reads High in
     * colours[3], rgb(255, 95, 47), as checked again in severityBucketsAndColours.
     */
    @Test
    public void markDescribeSaveReopenDelete() {
        touch(160, 160);
        assertTrue(shows("How bad"));
        ((SeekBar) view(R.id.sb_pain)).setProgress(8);
        Screen.settle();
        TextView title = (TextView) view(R.id.tv_pain_title);
        assertEquals("High", title.getText().toString());
        assertEquals(Color.rgb(255, 95, 47), title.getCurrentTextColor());
        click(R.id.typeOfPainButton);
        tap("Sharp");
        tap("Choose");
        tap("Comes and goes");
        // The chosen type and frequency also appear in their Spanish wording, and the Choose
        // placeholder is gone once both are picked.
        assertTrue(shows("Agudo") && shows("Va y viene") && !shows("Choose"));
        tap("Save");
        assertEquals(1, markers());
        PainPoint point = (PainPoint) ((ViewGroup) view(R.id.body_frame)).getChildAt(0).getTag();
        assertEquals(8, point.getSeverity());
        assertEquals("sharp", point.getPainType().getRawValue());
        assertEquals("comesAndGoes", point.getPainFrequency().getRawValue());
        // A marker shows its severity as text, so tapping "8" reopens that point's Describe pain.
        tap("8");
        assertTrue(shows("High") && shows("Sharp"));
        tap("Delete");
        assertTrue(shows("Delete this pain point?"));
        // The first Delete is on Describe pain and opens the confirmation. This second one hits
        // the confirmation's button, because tapOnce searches the top window first.
        tap("Delete");
        assertEquals(0, markers());
    }

    /** A configuration change, or Android ending the app in the background, with Describe pain or a chooser open. */
    @Test
    public void recreatedWithDescribePainOrAChooserOpenStartsAtTheFrontPage() {
        touch(160, 160);
        // After the recreate, and after each restore from the saved Bundle, the front page is
        // expected rather than the dialog that was open.
        controller.recreate();
        Screen.settle();
        assertTrue(shows("I have pain") && !shows("How bad"));
        for (int chooser : new int[]{R.id.typeOfPainButton, R.id.frequencyOfPainButton}) {
            tap("I have pain");
            touch(160, 160);
            click(chooser);
            assertTrue(shows("Cancel"));
            controller = Screen.restore(controller);
            assertTrue(shows("I have pain") && !shows("Cancel"));
        }
    }

    @Test
    public void tapsOffTheBodyAddNothing() {
        touch(40, 200);  // beside the image
        // Both points miss the body's opaque pixels, so no dialog opens and the saved front side
        // stays empty.
        touch(90, 80);   // on the image, transparent beside the head
        assertFalse(shows("How bad"));
        assertEquals(0, markers());
        assertTrue(CommunicatorManager.getInstance().getFrontPainSavedState().getPoints().isEmpty());
    }

    @Test
    public void flipKeepsTheSidesApartAndComingBackKeepsThem() {
        mark(5);
        click(R.id.flip);
        assertEquals(0, markers());
        mark(8);
        // Each marker shows its severity, so "5" marks the front point and "8" the back one.
        assertTrue(shows("8") && !shows("5"));
        click(R.id.flip);
        assertTrue(shows("5") && !shows("8"));
        activity.onBackPressed();
        Screen.settle();
        // Back leaves the locator, hiding the markers. Reopening it shows the front side's 5
        // first, and a flip shows 8 again.
        assertFalse(shows("5"));
        tap("I have pain");
        assertTrue(shows("5") && !shows("8"));
        click(R.id.flip);
        assertTrue(shows("8") && !shows("5"));
    }

    @Test
    public void resetAsksThenClearsBothSides() {
        // Reset stays disabled while neither side holds a point.
        assertFalse(view(R.id.reset).isEnabled());
        mark(5);
        click(R.id.flip);
        mark(8);
        assertTrue(view(R.id.reset).isEnabled());
        click(R.id.reset);
        assertTrue(shows("Clear all pain points?"));
        tap("Clear");
        assertEquals(0, markers());
        assertFalse(view(R.id.reset).isEnabled());
        click(R.id.flip);
        assertEquals(0, markers());
    }

    /**
     * For each level from 0 to 10, its smiley position s picks the colour, the marker background
     * and the level that levelFromSmiley returns. That level must map back to the same s. For
     * example, 8 gives colours[3] and level 8. Level 11 is outside the range and gets black.
     */
    @Test
    public void severityBucketsAndColours() {
        String[] keys = {"mild", "mild", "low", "low", "moderate", "moderate", "moderate", "high", "high", "severe", "severe"};
        int[] colours = {Color.rgb(114, 214, 4), Color.rgb(238, 220, 5), Color.rgb(250, 163, 22), Color.rgb(255, 95, 47), Color.rgb(222, 51, 43)};
        int[] markers = {R.drawable.pain_point_mild_bg, R.drawable.pain_point_low_bg, R.drawable.pain_point_moderate_bg,
                R.drawable.pain_point_high_bg, R.drawable.pain_point_severe_bg};
        int[] levels = {0, 2, 5, 8, 10};
        for (int i = 0; i <= 10; i++) {
            PainSeverityKeys k = new PainSeverityKeys(i);
            int s = k.smileyPosition();
            assertEquals(keys[i], k.getRawValue());
            assertEquals(colours[s], k.color());
            assertEquals(markers[s], k.pointBackground());
            assertEquals(levels[s], k.levelFromSmiley(s));
            assertEquals(s, new PainSeverityKeys(k.levelFromSmiley(s)).smileyPosition());
        }
        assertEquals(Color.BLACK, new PainSeverityKeys(11).color());
    }
}

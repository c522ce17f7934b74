/*
 * Tests the Resources tab. Each test starts the app with English and Spanish, opens Resources, and
 * uses PrintToFile so printing writes a file under target. The tests cover the list of three rows,
 * the glossary search with its ordering and its Cancel, a glossary entry's HTML, and the booklet.
 * The booklet's download link appears only after the page is reported finished, and it prints the
 * asset PDF unchanged. The support group page never offers that link.
 */
package com.brasatia.thumbsup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;

import com.brasatia.thumbsup.model.language.Language;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintToFile.class)
public class ResourcesTest {

    private Activity activity;

    @Before
    public void start() {
        activity = Screen.start(Language.en, Language.es).get();
        Screen.tap("Resources");
    }

    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        // The list is read from the adapter, position by position, so every row counts, whether or
        // not it is drawn.
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(list.getAdapter().getItem(i).toString());
        return rows;
    }

    /**
     * The row is tapped and the app settles. The WebView is then looked up by id in the activity.
     */
    private WebView open(String row, int id) {
        Screen.tap(row);
        Screen.settle();
        return activity.findViewById(id);
    }

    @Test
    public void glossarySearchOrdersPrefixMatchesFirstAndCancelRestores_entryRenders() {
        assertEquals(Arrays.asList("Glossary", "ICU stay booklet", "PICS Facebook support group"),
                rows(activity.findViewById(android.R.id.list)));
        Screen.tap("Glossary");
        Screen.settle();
        ListView list = activity.findViewById(R.id.lv_glossary_fragment);
        assertEquals(13, list.getCount());
        // Focusing the search view makes Screen.type put the text into its box rather than into
        // the first text box found.
        activity.findViewById(R.id.sv_glossary_fragment).requestFocus();
        Screen.type("CA");
        Screen.settle();
        // Cannula and Catheter begin with the typed text and come first, ahead of entries that
        // match elsewhere. The capital "CA" shows that matching ignores case.
        assertEquals(Arrays.asList("Cannula", "Catheter", "Intubation", "Feeding tube", "Sedation", "Delirium"), rows(list));
        Screen.tap("Cancel");
        Screen.settle();
        // Cancel brings back all 13 entries.
        assertEquals(13, list.getCount());
        String html = shadowOf(open("Ventilator", R.id.wv_glossary_content)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<h2>Ventilator</h2><p>A machine that breathes for you"));
        assertNotNull(Screen.find(Screen.roots().get(0), "Ventilator"));
    }

    @Test
    public void bookletPdfPrintsWholeOnceThePageLoaded() throws Exception {
        WebView web = open("ICU stay booklet", R.id.wv_booklet_fragment);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Your stay in intensive care"));
        // The link stays hidden until the page is reported finished, which Screen.loadPages does
        // on the next line.
        assertNull(Screen.find(Screen.roots().get(0), "Download the booklet (PDF)"));
        Screen.loadPages();
        File printed = new File("target", "ICU booklet.pdf");
        // Deleting the old file first keeps a PDF from an earlier run from satisfying the
        // comparison.
        printed.delete();
        Screen.tap("Download the booklet (PDF)");
        assertTrue(new File(activity.getCacheDir(), "ICU booklet").exists());
        byte[] pdf = activity.getAssets().open("pdf/UNDERSTAND_Download.pdf").readAllBytes();
        // The printed file must match the asset byte for byte, so the adapter copies the PDF
        // rather than rendering the page.
        assertArrayEquals(pdf, Files.readAllBytes(printed.toPath()));
        assertTrue(new String(pdf).contains("(Your stay in intensive care)"));
    }

    @Test
    public void supportGroupPageLoads() {
        WebView web = open("PICS Facebook support group", R.id.wv_booklet_fragment);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("PICS support group"));
        Screen.loadPages();
        // Even after its page finished, the support group page does not get the download link.
        assertNull(Screen.find(Screen.roots().get(0), "Download the booklet (PDF)"));
    }
}

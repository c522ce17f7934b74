/*
 * Robolectric tests of the translation dialog that tapping "Type here" opens, with English and
 * Spanish as the two languages. open() points the app at an HTTPS server through the
 * thumbsup.translate.host system property when one is given, then opens the dialog and hands back
 * its root view. act() runs an action and then Screen.settle. The server is kept in a field so
 * that the @After method stops it after each test.
 */
package com.brasatia.thumbsup;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.stub.TranslateStub;
import com.sun.net.httpserver.HttpsServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** J7: the free translation dialog, against the stand-in service or a server of the test's own. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    private HttpsServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Points the app at server (if any), opens the dialog and returns its root. */
    private View open(HttpsServer server) {
        this.server = server;
        if (server != null) System.setProperty("thumbsup.translate.host", "127.0.0.1:" + server.getAddress().getPort());
        Screen.start(Language.en, Language.es);
        Screen.tap("Type here");
        // The dialog is taken to be the newest window, the last root that Screen knows.
        return Screen.roots().get(Screen.roots().size() - 1);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void act(Runnable action) {
        action.run();
        Screen.settle();
    }

    @Test
    public void translatesFlipsAndClears() throws Exception {
        View d = open(TranslateStub.start(new File("src/main/assets/language")));
        // Typing goes to the first field and the stub's answer fills the second. After the flip,
        // the labels, hint and texts swap, and the second field reads Water rather than the typed
        // WATER, so it holds a fresh translation of Agua.
        act(() -> Screen.type("WATER"));
        assertEquals("Agua", text(d, R.id.edt_translate_word2));
        act(() -> d.findViewById(R.id.iv_translate_flip_language).performClick());
        assertEquals("es", text(d, R.id.tv_translate_label_language1));
        assertEquals("en", text(d, R.id.tv_translate_label_language2));
        assertEquals("Escriba aquí", ((TextView) d.findViewById(R.id.edt_translate_word1)).getHint().toString());
        assertEquals("Agua", text(d, R.id.edt_translate_word1));
        assertEquals("Water", text(d, R.id.edt_translate_word2));
        act(() -> d.findViewById(R.id.iv_translate_clear).performClick());
        assertEquals("", text(d, R.id.edt_translate_word1) + text(d, R.id.edt_translate_word2));
    }

    @Test
    public void failingServiceShowsItsStatusCode() throws Exception {
        // A handler that answers 503 with a length of -1, which HttpExchange takes as no body,
        // acts as a failing service.
        View d = open(TranslateStub.serve(exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        }));
        act(() -> Screen.type("Water"));
        Screen.tap("The translation service returned error code 503.");
        assertEquals("", text(d, R.id.edt_translate_word2));
    }

    @Test
    public void failedVoiceCheckOpensTheInstallerOnce() {
        // Opening the dialog starts the text-to-speech data check for a result; a failing answer
        // must start the voice installer, and only once.
        ShadowActivity activity = shadowOf(Screen.start(Language.en, Language.es).get());
        Screen.tap("Type here");
        Intent check = activity.getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        activity.receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        Screen.settle();
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, activity.getNextStartedActivityForResult().intent.getAction());
        assertNull(activity.getNextStartedActivityForResult());
    }

    @Test
    public void offlineShowsNoConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        View d = open(null);
        // The active network is removed after the dialog opens and before typing, so the lookup
        // finds no connection and no server is needed.
        shadowOf(cm).setActiveNetworkInfo(null);
        act(() -> Screen.type("Water"));
        Screen.tap("No internet connection. Please check your connection and try again.");
        assertEquals("", text(d, R.id.edt_translate_word2));
    }
}

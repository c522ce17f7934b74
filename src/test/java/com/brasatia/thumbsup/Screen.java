package com.brasatia.thumbsup;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.brasatia.thumbsup.model.BodyType;
import com.brasatia.thumbsup.model.PreferenceKeys;
import com.brasatia.thumbsup.model.language.Language;
import com.brasatia.thumbsup.ui.activity.PCUMainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

/**
 * Drives the running app as a person would, by what the screen shows: used by the start command
 * and the tests.
 */
public class Screen {

    public static void settle() {
        for (int i = 0; i < 5; i++) {
            // AsyncTasks run on real threads: wait (up to 10 s) for them to post their results.
            for (int w = 0; w < 200 && asyncTaskRuns(); w++) LockSupport.parkNanos(50_000_000);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** True while a thread of AsyncTask's pool is at work (idle ones wait for the next task). */
    private static boolean asyncTaskRuns() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (t.getName().startsWith("AsyncTask #") && EnumSet.of(Thread.State.RUNNABLE, Thread.State.BLOCKED).contains(t.getState())) return true;
        }
        return false;
    }

    public static List<View> roots() {
        List<View> views = new ArrayList<>();
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (view.isShown()) views.add(view);
        }
        return views;
    }

    /** The view and its shown descendants, each parent before its children. */
    public static List<View> views(View view) {
        List<View> views = new ArrayList<>();
        if (!view.isShown()) return views;
        views.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) views.addAll(views(group.getChildAt(i)));
        }
        return views;
    }

    public static void printTexts(View root) {
        for (View view : views(root)) {
            if (view instanceof WebView && page((WebView) view) != null) {
                // The host renders no HTML: the page's text, without its tags, style and scripts.
                String text = page((WebView) view).replaceAll("(?is)<(style|script).*?</\\1>|<[^>]*>", "\n");
                for (String line : text.split("\n")) {
                    if (!line.isBlank()) System.out.println(line.strip());
                }
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println((view instanceof EditText ? "[edit] " : "") + ((TextView) view).getText());
            }
        }
    }

    /** The HTML last loaded into a WebView, or null. */
    private static String page(WebView web) {
        Object load = load(web);
        return load instanceof ShadowWebView.LoadData ? ((ShadowWebView.LoadData) load).data
                : load != null ? ((ShadowWebView.LoadDataWithBaseURL) load).data : null;
    }

    /** What was last loaded into a WebView: a new record for each load. */
    private static Object load(WebView web) {
        ShadowWebView shadow = Shadows.shadowOf(web);
        return shadow.getLastLoadDataWithBaseURL() != null ? shadow.getLastLoadDataWithBaseURL() : shadow.getLastLoadData();
    }

    private static final Map<WebView, Object> finished = new WeakHashMap<>();

    /**
     * Tells each shown WebView's client that its page finished loading, once per load, as a real
     * WebView does by itself; Robolectric's never does.
     */
    public static void loadPages() {
        for (View root : roots()) {
            for (View view : views(root)) {
                if (!(view instanceof WebView)) continue;
                WebView web = (WebView) view;
                Object load = load(web);
                if (load != null && load != finished.put(web, load) && Shadows.shadowOf(web).getWebViewClient() != null) {
                    Shadows.shadowOf(web).getWebViewClient().onPageFinished(web, web.getUrl());
                }
            }
        }
        settle();
    }

    /** The shown view under root showing text, the last drawn first; null where none does. */
    public static View find(View root, String text) {
        List<View> views = views(root);
        for (int i = views.size() - 1; i >= 0; i--) {
            View view = views.get(i);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        }
        return null;
    }

    /** Taps what shows each text in turn, letting the app settle after each. */
    public static void tap(String... texts) {
        for (String text : texts) {
            tapOnce(text);
            settle();
        }
    }

    private static void tapOnce(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return;
                }
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                return;
            }
        }
        throw new IllegalStateException("Nothing on screen shows \"" + text + "\"");
    }

    /** A finger down and up at x,y (px) of the top window, reaching the view under that point. */
    public static void touch(float x, float y) {
        List<View> roots = roots();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            roots.get(roots.size() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        }
        settle();
    }

    /** The view showing text in any window, the top one first; null where none does. */
    public static View shown(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = find(roots.get(i), text);
            if (view != null) return view;
        }
        return null;
    }

    /**
     * Ends the activity with its saved state and starts it again from that state, as Android does
     * after ending the app in the background.
     */
    public static ActivityController<PCUMainActivity> restore(ActivityController<PCUMainActivity> controller) {
        Bundle state = new Bundle();
        controller.saveInstanceState(state).pause().stop().destroy();
        ActivityController<PCUMainActivity> restored = Robolectric.buildActivity(PCUMainActivity.class).setup(state);
        settle();
        return restored;
    }

    /** Starts the app past its first-run setup: these two languages and an adult female body. */
    public static ActivityController<PCUMainActivity> start(Language patient, Language caregiver) {
        PreferenceKeys.setPatientLanguage(patient);
        PreferenceKeys.setPractitionerLanguage(caregiver);
        PreferenceKeys.setBodyType(BodyType.adultFemale);
        ActivityController<PCUMainActivity> controller = Robolectric.buildActivity(PCUMainActivity.class).setup();
        settle();
        return controller;
    }

    public static void type(String text) {
        List<View> roots = roots();
        View focused = roots.get(roots.size() - 1).findFocus();
        EditText edit = focused instanceof EditText ? (EditText) focused : firstEdit(roots.get(roots.size() - 1));
        edit.setText(text);
    }

    public static EditText firstEdit(View root) {
        for (View view : views(root)) {
            if (view instanceof EditText) return (EditText) view;
        }
        return null;
    }
}

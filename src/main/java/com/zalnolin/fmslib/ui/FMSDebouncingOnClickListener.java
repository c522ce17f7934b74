package com.zalnolin.fmslib.ui;

import android.os.SystemClock;
import android.view.View;

/**
 * Passes a click on to doClick, unless this listener already handled one less than
 * MIN_CLICK_INTERVAL_MS ago; such a second click is dropped.
 */
public abstract class FMSDebouncingOnClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL_MS = 500;

    // Negative until the first click, so the first click always goes through.
    private long lastClickTime = -1;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS) {
            return;
        }
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}

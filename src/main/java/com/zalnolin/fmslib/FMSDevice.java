package com.zalnolin.fmslib;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class FMSDevice {

    /**
     * Converts density-independent pixels to pixels, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Hides the soft keyboard shown for the window the view is attached to.
     */
    public static void hideVirtualKeyboard(View view) {
        InputMethodManager inputMethodManager = (InputMethodManager)
                view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}

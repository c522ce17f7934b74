/*
 * Describes one alert button with a title, a style and an optional handler. The title is given
 * either as a string or as a string resource that is looked up when the button is built.
 */
package com.zalnolin.fmslib.ui;

import android.content.Context;

import androidx.annotation.StringRes;

/**
 * One button of an FMSAlertController. Its handler, if any, runs when the button is tapped.
 */
public class FMSAlertAction {

    public enum FMSAlertActionStyle {
        FMSAlertActionStyleDefault,
        FMSAlertActionStyleCancel,
        FMSAlertActionStyleDestructive
    }

    public interface FMSAlertActionHandler {
        void handler(FMSAlertAction action);
    }

    private final String title;
    /**
     * 0 when the string constructor is used.
     */
    private final int titleId;
    private final FMSAlertActionStyle style;
    private final FMSAlertActionHandler handler;

    public FMSAlertAction(String title, FMSAlertActionStyle style, FMSAlertActionHandler handler) {
        this.title = title;
        this.titleId = 0;
        this.style = style;
        this.handler = handler;
    }

    public FMSAlertAction(@StringRes int titleId, FMSAlertActionStyle style, FMSAlertActionHandler handler) {
        // A null title marks this action as using the resource id.
        this.title = null;
        this.titleId = titleId;
        this.style = style;
        this.handler = handler;
    }

    String getTitle(Context context) {
        // Returns the string title when one was given; otherwise it loads the resource through the
        // given context.
        return title != null ? title : context.getString(titleId);
    }

    FMSAlertActionStyle getStyle() {
        return style;
    }

    /**
     * With no handler, tapping the button runs nothing here.
     */
    void performHandler() {
        if (handler != null) {
            handler.handler(this);
        }
    }
}

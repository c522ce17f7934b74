package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An EditText for search fields. Clearing is left to the screen that owns it.
 */
public class FMSClearableEditText extends EditText {

    public FMSClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FMSClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

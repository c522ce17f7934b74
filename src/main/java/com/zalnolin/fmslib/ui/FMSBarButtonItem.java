package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.R;

/**
 * A text button for a navigation bar or toolbar. While disabled it is drawn faded and its click
 * listener is not called.
 */
public class FMSBarButtonItem extends TextView {

    private final View.OnClickListener onClickListener;

    public FMSBarButtonItem(Context context, String title, View.OnClickListener onClickListener) {
        super(context);
        this.onClickListener = onClickListener;

        setText(title);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        int horizontalPadding = FMSDevice.dpToPx(context, 8.0f);
        setPadding(horizontalPadding, 0, horizontalPadding, 0);
        setMinHeight(FMSDevice.dpToPx(context, 44.0f));
        setButtonColor(ContextCompat.getColor(context, R.color.fmsButtonColor));

        // View.performClick calls the listener even on a disabled view, so the state is checked
        // here as well.
        super.setOnClickListener(v -> {
            if (isEnabled() && this.onClickListener != null) {
                this.onClickListener.onClick(v);
            }
        });
    }

    /**
     * The given colour is used while enabled; a faded copy of it while disabled.
     */
    void setButtonColor(int color) {
        int disabledColor = Color.argb(
                Color.alpha(color) * 3 / 10, Color.red(color), Color.green(color), Color.blue(color));
        setTextColor(new ColorStateList(
                new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{}},
                new int[]{disabledColor, color}));
    }
}

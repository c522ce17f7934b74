package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.R;

/**
 * The title and icon of one tab. The tab bar asks it for a view; a later title change is shown in
 * that view at once.
 */
public class FMSTabBarItem {

    private final Context context;
    private String title;
    private final Drawable icon;

    private TextView titleView;

    /**
     * The context may be null: the tab bar's own context is used then.
     */
    public FMSTabBarItem(Context context, String title, Drawable icon) {
        this.context = context;
        this.title = title;
        this.icon = icon;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    String getTitle() {
        return title;
    }

    /**
     * Builds a new tab view: the icon, if any, over the title. Its selected state picks the
     * icon's selected drawable state and the selected title colour.
     */
    View createView(Context fallbackContext) {
        Context viewContext = context != null ? context : fallbackContext;

        LinearLayout view = new LinearLayout(viewContext);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        int horizontalPadding = FMSDevice.dpToPx(viewContext, 2.0f);
        int verticalPadding = FMSDevice.dpToPx(viewContext, 4.0f);
        view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        if (icon != null) {
            ImageView iconView = new ImageView(viewContext);
            iconView.setImageDrawable(icon);
            int size = FMSDevice.dpToPx(viewContext, 28.0f);
            view.addView(iconView, new LinearLayout.LayoutParams(size, size));
        }

        titleView = new TextView(viewContext);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // A long title is shrunk to fit the tab, down to 7sp, before it is cut.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                titleView, 7, 10, 1, TypedValue.COMPLEX_UNIT_SP);
        titleView.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_selected}, new int[]{}},
                new int[]{
                        ContextCompat.getColor(viewContext, R.color.fmsTabBarSelectedColor),
                        ContextCompat.getColor(viewContext, R.color.fmsTabBarUnselectedColor)}));
        view.addView(titleView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        return view;
    }
}

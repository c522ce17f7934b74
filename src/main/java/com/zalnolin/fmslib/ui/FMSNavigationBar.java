/*
 * Lays out a horizontal bar in three parts: a container of left bar-button items, a bold
 * single-line title that takes the leftover width, and a container of right items. setLeftItems
 * and setRightItems replace a container's children with the given list and first take each item
 * out of any earlier parent. setButtonColor stores the colour so it applies to the items already
 * shown and to items set later.
 */
package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.FMSDevice;
import com.zalnolin.fmslib.R;

import java.util.List;

/**
 * A bar with left items, a title and right items, in that order from start to end.
 */
public class FMSNavigationBar extends LinearLayout {

    private LinearLayout leftItemsView;
    private TextView titleView;
    private LinearLayout rightItemsView;

    // Null until setButtonColor is called: items then keep their own default colour.
    private Integer buttonColor = null;

    public FMSNavigationBar(Context context) {
        super(context);
        init(context);
    }

    public FMSNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FMSNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor calls this after super has applied the XML attributes. The three children
     * are added in start-to-end order, which is the order LinearLayout lays them out.
     */
    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 44dp, as for each bar button item; at a density of 2.0 this rounds to 88px.
        setMinimumHeight(FMSDevice.dpToPx(context, 44.0f));
        // A background given in the layout wins over the default one.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.fmsNavigationBarColor));
        }

        leftItemsView = new LinearLayout(context);
        leftItemsView.setOrientation(HORIZONTAL);
        leftItemsView.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftItemsView, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.fmsTitleTextColor));
        int padding = FMSDevice.dpToPx(context, 8.0f);
        titleView.setPadding(padding, 0, padding, 0);
        // Width 0 with weight 1 gives the title the width the two wrap-content containers leave.
        // For example, a 360px bar with 100px of left items and 60px of right items leaves 200px,
        // and a longer title is cut with an ellipsis.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));

        rightItemsView = new LinearLayout(context);
        rightItemsView.setOrientation(HORIZONTAL);
        rightItemsView.setGravity(Gravity.CENTER_VERTICAL);
        addView(rightItemsView, new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleTextColor(int color) {
        titleView.setTextColor(color);
    }

    /**
     * Colours the items shown now and every item set later.
     */
    public void setButtonColor(int color) {
        // Stored before it is applied, so showItems also colours items that are set afterwards.
        buttonColor = color;
        applyButtonColor(leftItemsView);
        applyButtonColor(rightItemsView);
    }

    public void setLeftItems(List<FMSBarButtonItem> items) {
        showItems(leftItemsView, items);
    }

    public void setRightItems(List<FMSBarButtonItem> items) {
        showItems(rightItemsView, items);
    }

    private void showItems(LinearLayout container, List<FMSBarButtonItem> items) {
        // Old items are removed first, so each call replaces that side's items; null just empties
        // the side.
        container.removeAllViews();
        if (items == null) {
            return;
        }
        for (FMSBarButtonItem item : items) {
            // An item is a view, so it is taken out of the bar that showed it before.
            ViewParent parent = item.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(item);
            }
            // Without a chosen colour the item keeps the colour it already has.
            if (buttonColor != null) {
                item.setButtonColor(buttonColor);
            }
            container.addView(item, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
    }

    private void applyButtonColor(LinearLayout container) {
        if (buttonColor == null) {
            return;
        }
        // Only FMSBarButtonItem children are recoloured. Reading the count once is enough because
        // the loop neither adds nor removes children.
        for (int i = 0, n = container.getChildCount(); i < n; ++i) {
            if (container.getChildAt(i) instanceof FMSBarButtonItem) {
                ((FMSBarButtonItem) container.getChildAt(i)).setButtonColor(buttonColor);
            }
        }
    }
}

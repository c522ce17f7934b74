/*
 * Turns each FMSTabBarItem into its own view and lays them out side by side in a horizontal row. A
 * tap on a view is passed to the listener with the index that was captured when the view was
 * built. The selected index is kept apart from the views, so rebuilding them leaves it unchanged.
 * Only a view whose position equals that index is marked selected.
 */
package com.zalnolin.fmslib.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zalnolin.fmslib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equally wide tabs, one per item. A tap on a tab is reported with the tab's index.
 */
public class FMSTabBar extends LinearLayout {

    interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    private final ArrayList<View> tabViews = new ArrayList<>();
    /**
     * -1 means no tab is selected, and so does any index outside 0 to size - 1.
     */
    private int selectedIndex = -1;
    private OnTabSelectedListener onTabSelectedListener;

    public FMSTabBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.fmsTabBarColor));
    }

    void setOnTabSelectedListener(OnTabSelectedListener listener) {
        onTabSelectedListener = listener;
    }

    /**
     * Replaces all tabs. The selected index is kept.
     */
    public void setItems(List<FMSTabBarItem> items) {
        removeAllViews();
        tabViews.clear();
        if (items != null) {
            for (int i = 0; i < items.size(); ++i) {
                // Each click lambda captures its own final copy of the index. A tap made while no
                // listener is set does nothing.
                final int index = i;
                View tabView = items.get(i).createView(getContext());
                tabView.setOnClickListener(v -> {
                    if (onTabSelectedListener != null) {
                        onTabSelectedListener.onTabSelected(index);
                    }
                });
                tabViews.add(tabView);
                // A width of 0 with weight 1 splits the row evenly; with four items, each tab gets
                // a quarter of the width.
                addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
            }
        }
        // Reapplies the kept index to the new views. If the new list is shorter, no tab shows as
        // selected, but selectedIndex keeps its old value.
        setSelectedIndex(selectedIndex);
    }

    void setSelectedIndex(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabViews.size(); ++i) {
            // Setting the selected state switches the tab view's colours and drawable states to
            // their selected versions.
            tabViews.get(i).setSelected(i == index);
        }
    }
}

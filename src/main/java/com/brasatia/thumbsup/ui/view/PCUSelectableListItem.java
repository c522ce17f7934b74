/*
 * A RelativeLayout list row that implements Checkable, so a ListView in a choice mode can mark it.
 * Its checked flag is added to the drawable state as android's state_checked, which lets
 * state-list drawables show the selection.
 */
package com.brasatia.thumbsup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class PCUSelectableListItem extends RelativeLayout
        implements Checkable {
    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked = false;

    public PCUSelectableListItem(Context context) {
        this(context, null);
    }


    public PCUSelectableListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PCUSelectableListItem(Context context, AttributeSet attrs,
                                 int defStyle) {
        this(context, attrs, defStyle, 0);
    }


    public PCUSelectableListItem(Context context, AttributeSet attrs,
                                 int defStyle, int defRes) {
        super(context, attrs, defStyle, defRes);

    }


    @Override
    public boolean isChecked() {
        return mChecked;
    }


    @Override
    public void setChecked(boolean checked) {
        // Refreshes only on a real change; refreshDrawableState ends up in onCreateDrawableState
        // below.
        if (checked != mChecked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }


    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public int[] onCreateDrawableState(int extraSpace) {
        // Asks for one extra slot so that mergeDrawableStates has room to add state_checked.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }
}

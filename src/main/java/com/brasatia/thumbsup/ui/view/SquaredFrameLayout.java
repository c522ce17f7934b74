package com.brasatia.thumbsup.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height is always a fixed fraction of its chosen width.
 */
public class SquaredFrameLayout extends FrameLayout {
    public SquaredFrameLayout(Context context) {
        super(context);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public SquaredFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Chooses a width (the exact width, else the exact height, else the smaller of both)
     * and sets the height to a fixed ratio of that width.
     *
     * @param widthMeasureSpec  Horizontal space requirements as imposed by the
     *                          parent. The requirements are encoded with
     *                          {@link MeasureSpec}.
     * @param heightMeasureSpec Vertical space requirements as imposed by the
     *                          parent.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int chosenDimension = 0;
        // An exact, non-zero width wins. The height is used only when the width is not exact or is
        // zero.
        if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
            chosenDimension = widthSize;
        } else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0) {
            chosenDimension = heightSize;
        } else {
            // Neither side is exact here. An UNSPECIFIED size can be 0, which yields a 0 by 0
            // frame.
            chosenDimension = widthSize < heightSize ? widthSize : heightSize;
        }

        // The height is truncated. Example: width 100 gives 96.38, measured as 96. Width 830 gives
        // 800.
        super.onMeasure(MeasureSpec.makeMeasureSpec(chosenDimension, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(((int) (chosenDimension * 0.963855421686747)), MeasureSpec.EXACTLY));
    }
}

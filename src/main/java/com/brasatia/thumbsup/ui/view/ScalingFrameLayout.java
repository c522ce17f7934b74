/*
 * A RelativeLayout that is scaled through the view's scaleX and scaleY properties and remembers
 * the horizontal factor for getScale. Every constructor turns drawing back on with
 * setWillNotDraw(false), because ViewGroups skip onDraw by default.
 */
package com.brasatia.thumbsup.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScalingFrameLayout extends RelativeLayout {

    /**
     * Starts at 1, which matches an unscaled view.
     */
    private float scale = 1f;

    public ScalingFrameLayout(Context context) {
        super(context);
        this.setWillNotDraw(false);
    }
    public ScalingFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setWillNotDraw(false);
    }
    public ScalingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setWillNotDraw(false);
    }
    @TargetApi(21)
    public ScalingFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setScale(float x, float y) {
        this.setScaleX(x);
        this.setScaleY(y);
        // Only the x factor is stored, so getScale reports the horizontal scale even when the y
        // factor differs.
        this.scale = x;
        this.invalidate();
    }

    public float getScale() {
        return scale;
    }
}

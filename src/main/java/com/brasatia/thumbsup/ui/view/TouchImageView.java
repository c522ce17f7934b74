package com.brasatia.thumbsup.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that fits its image into the view, centred and keeping its proportions, and maps
 * points between the view's layout coordinates and the image's own coordinates.
 */
public class TouchImageView extends ImageView {

    /**
     * Called each time the image's placement in the view changes.
     */
    public interface OnTouchImageViewListener {
        void onMove();
    }

    /**
     * While true, each measure fits the image to the view again.
     */
    public boolean shouldFitImageToViewOnMeasure = true;

    private OnTouchImageViewListener touchImageViewListener;
    private final Matrix matrix = new Matrix();

    public TouchImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (shouldFitImageToViewOnMeasure) {
            fitImageToView(getMeasuredWidth(), getMeasuredHeight());
        }
    }

    private void fitImageToView(int viewWidth, int viewHeight) {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        float imageWidth = drawable.getIntrinsicWidth();
        float imageHeight = drawable.getIntrinsicHeight();
        float scale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        Matrix fitted = new Matrix();
        fitted.setScale(scale, scale);
        fitted.postTranslate((viewWidth - imageWidth * scale) / 2f, (viewHeight - imageHeight * scale) / 2f);
        if (!fitted.equals(matrix)) {
            matrix.set(fitted);
            setImageMatrix(matrix);
            if (touchImageViewListener != null) {
                touchImageViewListener.onMove();
            }
        }
    }

    /**
     * Maps a point of the image to the view's layout coordinates.
     */
    public PointF getLayoutCoordinates(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * Maps a point of the view's layout coordinates, such as a touch, to the image.
     */
    public PointF getBitmapCoordinates(float x, float y) {
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return new PointF(point[0], point[1]);
    }
}

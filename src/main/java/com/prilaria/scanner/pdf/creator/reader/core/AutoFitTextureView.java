package com.prilaria.scanner.pdf.creator.reader.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView that keeps the aspect ratio of the camera preview it shows.
 */
public final class AutoFitTextureView extends TextureView {
    public int ratioWidth;
    public int ratioHeight;

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the proportion counts. requestLayout makes onMeasure apply it.
     */
    public void setAspectRatio(int width, int height) {
        this.ratioWidth = width;
        this.ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Until setAspectRatio gives both parts non-zero, the size from super.onMeasure stands.
        if (this.ratioWidth == 0 || this.ratioHeight == 0) {
            return;
        }
        // The largest size of this ratio that fits the space given.
        if (width * this.ratioHeight < height * this.ratioWidth) {
            // Width limits. For example, 1080 x 2000 with ratio 3:4 gives 4320 < 6000, so 1080 x
            // 1440.
            setMeasuredDimension(width, width * this.ratioHeight / this.ratioWidth);
        } else {
            setMeasuredDimension(height * this.ratioWidth / this.ratioHeight, height);
        }
    }
}

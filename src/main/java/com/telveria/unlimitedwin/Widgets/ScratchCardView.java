/*
 * Draws an opaque grey bitmap over the view and erases it under the finger. Each touch point
 * clears discs of a 24 dp radius along the path from the previous point, so fast strokes leave no
 * gaps. When the finger lifts, it counts the bitmap's fully transparent pixels and reports their
 * share to the listener. The bitmap is made in onSizeChanged, so touches before the first layout
 * are ignored, and clearCanvas restores the cover.
 */
package com.telveria.unlimitedwin.Widgets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Covers what lies under it with an opaque layer. A finger's stroke erases the layer along its
 * path, and when the stroke ends the listener hears the share of the card now uncovered, 0 to 1,
 * counted from the layer's own pixels.
 */
public class ScratchCardView extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCardView scratchCardView, float visiblePercent);
    }

    private static final int LAYER_COLOR = 0xFFB0B0B0;
    private final float brushRadius;
    private Bitmap layer;
    /**
     * A row of zeros, which are fully transparent ARGB pixels, as wide as the layer; setPixels
     * copies a slice of it to clear a span.
     */
    private int[] clearRow;
    private float lastX, lastY;
    private OnScratchListener onScratchListener;

    public ScratchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 24 dp in pixels; for example, density 2 gives a 48 px radius.
        brushRadius = 24 * getResources().getDisplayMetrics().density;
    }

    public void setOnScratchListener(OnScratchListener onScratchListener) {
        this.onScratchListener = onScratchListener;
    }

    /**
     * Covers the whole card again.
     */
    public void clearCanvas() {
        if (layer != null) {
            layer.eraseColor(LAYER_COLOR);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            // A new size replaces the old bitmap, so all scratching so far is covered again.
            layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            clearRow = new int[w];
            clearCanvas();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null) {
            canvas.drawBitmap(layer, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before the bitmap exists lets the touch pass on to the views beneath.
        if (layer == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Starting the segment at the down point makes the first eraseLine clear a single
                // spot.
                lastX = x;
                lastY = y;
                eraseLine(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                eraseLine(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                eraseLine(x, y);
                if (onScratchListener != null) {
                    onScratchListener.onScratch(this, uncoveredShare());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    // Clears discs of the brush's radius along the segment from the last point to (x, y).
    private void eraseLine(float x, float y) {
        float distance = (float) Math.hypot(x - lastX, y - lastY);
        // Discs are at most half a radius apart: radius 48 and a 100 px move give ceil(100/24) = 5
        // steps, so 6 discs. The max with 1 avoids dividing by zero when the finger has not moved.
        int steps = Math.max(1, (int) Math.ceil(distance / (brushRadius / 2)));
        for (int i = 0; i <= steps; i++) {
            eraseDisc(lastX + (x - lastX) * i / steps, lastY + (y - lastY) * i / steps);
        }
        lastX = x;
        lastY = y;
        invalidate();
    }

    private void eraseDisc(float cx, float cy) {
        int top = Math.max(0, (int) Math.ceil(cy - brushRadius));
        // Rows are clamped to the bitmap, so a disc near an edge clears only the part inside.
        int bottom = Math.min(layer.getHeight() - 1, (int) (cy + brushRadius));
        for (int row = top; row <= bottom; row++) {
            // Half the chord width at this row, from the circle's equation. The top row is rounded
            // up, so the square root's argument stays non-negative.
            float half = (float) Math.sqrt(brushRadius * brushRadius - (row - cy) * (row - cy));
            int left = Math.max(0, (int) (cx - half));
            int right = Math.min(layer.getWidth() - 1, (int) (cx + half));
            if (right >= left) {
                layer.setPixels(clearRow, 0, layer.getWidth(), left, row, right - left + 1, 1);
            }
        }
    }

    private float uncoveredShare() {
        int[] pixels = new int[layer.getWidth() * layer.getHeight()];
        layer.getPixels(pixels, 0, layer.getWidth(), 0, 0, layer.getWidth(), layer.getHeight());
        int uncovered = 0;
        for (int pixel : pixels) {
            // Only alpha 0 counts; cleared pixels are 0, while the cover's alpha is 0xFF.
            if (pixel >>> 24 == 0) {
                uncovered++;
            }
        }
        // For example, a 200x100 card with 5,000 cleared pixels reports 0.25.
        return (float) uncovered / pixels.length;
    }
}

/*
 * Provides a draggable image whose setup, touch and frame logic live in static helpers that
 * StyledTextView also uses. init centres the view in a FrameLayout at wrap-content size. drag
 * moves the view by translation and turns a touch that never passed the threshold into a click.
 * drawFrame outlines the view unless its controls are hidden. Each instance has its own five-float
 * touch array, so two stickers never share drag state.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An image the user drags around; its controls are a frame drawn around it. */
public class StickerView extends ImageView {
    /**
     * A single paint for every sticker and text view: a 4-pixel blue outline.
     */
    static Paint framePaint = new Paint();
    static {
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
        framePaint.setColor(0xFF2196F3);
    }
    public boolean controlsHidden;
    float[] touch = new float[5];

    public StickerView(Context context) {
        super(context);
        init(this);
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return drag(this, e, touch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFrame(this, canvas, controlsHidden);
    }

    static void init(View v) {
        // -2 is WRAP_CONTENT for both sides, and the view is centred in its FrameLayout parent.
        v.setLayoutParams(new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        v.setPadding(8, 8, 8, 8);
    }

    // s holds the down point, the translation at down, and whether the touch became a drag.
    static boolean drag(View v, MotionEvent e, float[] s) {
        // dx and dy are computed before the switch; on ACTION_DOWN they still use the previous
        // down point and are not used.
        float dx = e.getRawX() - s[0], dy = e.getRawY() - s[1];
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                s[0] = e.getRawX();
                s[1] = e.getRawY();
                s[2] = v.getTranslationX();
                s[3] = v.getTranslationY();
                s[4] = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move becomes a drag once the summed offsets exceed 10 pixels; for example, dx
                // 6 and dy 5 give 11 and start the drag. The flag then stays set, so later small
                // moves still follow the finger.
                if (Math.abs(dx) + Math.abs(dy) > 10) {
                    s[4] = 1;
                }
                if (s[4] == 1) {
                    // Raw screen coordinates are used because coordinates relative to the view
                    // would shift as the view itself moves under the finger.
                    v.setTranslationX(s[2] + dx);
                    v.setTranslationY(s[3] + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (s[4] == 0) {
                    // A touch that never became a drag counts as a tap, so click listeners still
                    // fire.
                    v.performClick();
                }
                break;
        }
        return true;
    }

    static void drawFrame(View v, Canvas c, boolean hidden) {
        if (!hidden) {
            // The 2-pixel inset keeps the 4-pixel stroke, which is centred on the rectangle's
            // edge, inside the view bounds.
            c.drawRect(2, 2, v.getWidth() - 2, v.getHeight() - 2, framePaint);
        }
    }
}

package com;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;

import java.util.ArrayList;

/**
 * Stamps the activity's four brush bitmaps in turn along a finger stroke, one stamp each time the
 * finger has moved STEP pixels since the last one.
 */
public class MagicBrushView extends View {
    public static final int STEP = 40;
    // Number of stamps made and index of the next brush bitmap; the activity resets both per pick.
    public static int pointCount;
    public static int stepCount;
    // Static, so the setting also holds for the view that replaces this one.
    public static boolean touchEnabled = true;
    public ArrayList<Bitmap> stampBitmaps = new ArrayList<>();
    public ArrayList<float[]> stampPoints = new ArrayList<>();
    public float lastX;
    public float lastY;

    public MagicBrushView(Context context) {
        super(context);
    }

    public void setIs_touch(String isTouch) {
        touchEnabled = "true".equals(isTouch);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && Math.hypot(x - this.lastX, y - this.lastY) >= STEP)) {
            Bitmap[] brushes = {MagicEditingActivity.brushBitmap1, MagicEditingActivity.secondaryBrushBitmap, MagicEditingActivity.brushBitmap3, MagicEditingActivity.brushBitmap4};
            Bitmap brush = brushes[stepCount % 4];
            stepCount++;
            pointCount++;
            this.stampBitmaps.add(brush);
            this.stampPoints.add(new float[]{x - brush.getWidth() / 2f, y - brush.getHeight() / 2f});
            this.lastX = x;
            this.lastY = y;
            invalidate();
        }
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        for (int i = 0; i < this.stampBitmaps.size(); i++) {
            float[] p = this.stampPoints.get(i);
            canvas.drawBitmap(this.stampBitmaps.get(i), p[0], p[1], null);
        }
    }
}

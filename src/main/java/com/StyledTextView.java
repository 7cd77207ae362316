/*
 * Provides a draggable text label that uses StickerView's init, drag and frame helpers. It adds a
 * text size of 32, a colour setter and a typeface loaded from the assets fonts folder. Its
 * controlsHidden flag and touch array work the same way as a sticker's.
 */
package com;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.view.MotionEvent;
import android.widget.TextView;

/** Text the user drags around, drawn in a chosen colour and asset font; shares StickerView's drag and frame. */
public class StyledTextView extends TextView {
    public boolean controlsHidden;
    float[] touch = new float[5];

    public StyledTextView(Context context) {
        super(context);
        StickerView.init(this);
        // With the one-argument setTextSize the value is read in sp units.
        setTextSize(32);
    }

    public void setColor(int color) {
        setTextColor(color);
    }

    public void setFont(String fileName) {
        // fileName is a name inside assets/fonts, such as one of TextInputDialog.FONTS.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/" + fileName));
    }

    public void setControlItemsHidden(boolean hidden) {
        controlsHidden = hidden;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return StickerView.drag(this, e, touch);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        StickerView.drawFrame(this, canvas, controlsHidden);
    }
}

/*
 * Drives MagicEditingActivity, opened through openEditor, under native graphics so drawn pixels
 * are real. It checks the loaded and blurred images, brush strokes, the blur, brightness and
 * colour bars, and the ways of leaving. The helpers read bitmaps out of ImageViews and find the
 * MagicBrushView inside aMainFrame2. They also render that frame to a bitmap and compare its
 * pixels with the pixel at (32,32) of brush mipmap resources.
 */
package com.melrelix.magicbrusheffect;

import static android.view.MotionEvent.*;
import static com.melrelix.magicbrusheffect.AppDriver.*;
import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.view.*;
import android.widget.*;

import com.MagicBrushView;
import com.google.android.gms.ads.AdView;
import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    /**
     * Assumes the ImageView holds a BitmapDrawable. A null drawable would throw here, so the null
     * check on aMagicImageView after clearing relies on the drawable staying with a null bitmap.
     */
    private static Bitmap image(MagicEditingActivity e, int id) {
        return ((BitmapDrawable) ((ImageView) e.findViewById(id)).getDrawable()).getBitmap();
    }

    /**
     * A pixel on row 80 counts as mixed when it has both red and blue in it. The tests use the
     * first mixed column to measure how far the blur spreads: mixed at 87 but not at 86 puts the
     * edge of the blended band at column 87.
     */
    private static boolean mixed(Bitmap b, int x) {
        int c = b.getPixel(x, 80);
        return Color.red(c) > 0 && Color.blue(c) > 0;
    }

    /**
     * Returns the first MagicBrushView child, or null when there is none; after clearing, the test
     * expects null.
     */
    private static View brush(MagicEditingActivity e) {
        ViewGroup f = e.findViewById(R.id.aMainFrame2);
        for (int i = 0; i < f.getChildCount(); i++) {
            if (f.getChildAt(i) instanceof MagicBrushView) return f.getChildAt(i);
        }
        return null;
    }

    /**
     * Runs idle first so pending layout and drawing are done. It then draws the whole frame, brush
     * view included, into a bitmap of the frame's size; a zero width or height would make
     * createBitmap throw.
     */
    private static Bitmap frame(MagicEditingActivity e) {
        idle();
        View f = e.findViewById(R.id.aMainFrame2);
        Bitmap b = Bitmap.createBitmap(f.getWidth(), f.getHeight(), Bitmap.Config.ARGB_8888);
        f.draw(new Canvas(b));
        return b;
    }

    /**
     * Drags from (60,60) to (180,60) in the brush view's coordinates. The start point must take
     * the colour of first and the end point the colour of second, so a stroke stamps the brush's
     * two shapes in that order.
     */
    private static void assertStroke(MagicEditingActivity e, int first, int second) {
        View v = brush(e);
        v.dispatchTouchEvent(obtain(0, 0, ACTION_DOWN, 60, 60, 0));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_MOVE, 180, 60, 0));
        v.dispatchTouchEvent(obtain(0, 0, ACTION_UP, 180, 60, 0));
        Bitmap b = frame(e);
        assertEquals(color(e, first), b.getPixel(60, 60));
        assertEquals(color(e, second), b.getPixel(180, 60));
    }

    private static int color(MagicEditingActivity e, int id) {
        // Samples the pixel at (32,32) of the decoded resource, so each brush icon must be at
        // least 33 by 33 pixels.
        return BitmapFactory.decodeResource(e.getResources(), id).getPixel(32, 32);
    }

    private static void tap(MagicEditingActivity e, int id) {
        e.findViewById(id).performClick();
    }

    @Test
    public void opensWithImageBlurredBackgroundBrushListAndBanner() throws Exception {
        MagicEditingActivity e = openEditor();
        Bitmap shown = image(e, R.id.aResultImageView);
        // Red at the top-left and blue at (199,159) show the image is loaded at no less than 200
        // by 160 pixels.
        assertEquals(Color.RED, shown.getPixel(0, 0));
        assertEquals(Color.BLUE, shown.getPixel(199, 159));
        Bitmap bg = image(e, R.id.aBackgroundImage);
        assertTrue(mixed(bg, 87));
        assertFalse(mixed(bg, 86));
        assertEquals(View.VISIBLE, e.findViewById(R.id.grid_magic).getVisibility());
        assertNotNull(brush(e));
        assertTrue(((ViewGroup) e.findViewById(R.id.gBanner)).getChildAt(1) instanceof AdView);
        assertEquals(View.GONE, e.findViewById(R.id.loadText).getVisibility());
    }

    @Test
    public void brushesStampTheirShapesKeepEarlierStrokesAndClear() throws Exception {
        // This static field outlives any one activity, so it is cleared here to keep a value left
        // by another test from changing the first stroke.
        MagicEditingActivity.secondaryBrushBitmap = null;
        MagicEditingActivity e = openEditor();
        assertStroke(e, R.mipmap.ic_star_1, R.mipmap.ic_star_2);
        View list = e.findViewById(R.id.grid_magic);
        // Each tap on llMagic toggles the brush list between INVISIBLE and VISIBLE.
        tap(e, R.id.llMagic);
        assertEquals(View.INVISIBLE, list.getVisibility());
        tap(e, R.id.llMagic);
        assertEquals(View.VISIBLE, list.getVisibility());
        // The first child of grid_magic holds the brush icons; child 1 selects the chocolate brush
        // and child 2 another brush.
        ViewGroup icons = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        icons.getChildAt(1).performClick();
        assertStroke(e, R.mipmap.ic_chocolate_1, R.mipmap.ic_chocolate_2);
        icons.getChildAt(2).performClick();
        // Picking another brush keeps the earlier stroke: the chocolate pixel at (60,60) is still
        // in the frame and is now also in aMagicImageView's bitmap.
        assertEquals(color(e, R.mipmap.ic_chocolate_1), frame(e).getPixel(60, 60));
        assertEquals(color(e, R.mipmap.ic_chocolate_1), image(e, R.id.aMagicImageView).getPixel(60, 60));
        // Clearing removes the stroke bitmap and the brush view, and leaves the frame pixel fully
        // transparent (0).
        tap(e, R.id.aCrearMagic);
        assertNull(image(e, R.id.aMagicImageView));
        assertNull(brush(e));
        assertEquals(0, frame(e).getPixel(60, 60));
    }

    @Test
    public void blurBarReblursTheBackgroundFromTheCroppedImage() throws Exception {
        MagicEditingActivity e = openEditor();
        View panel = e.findViewById(R.id.ll_blur);
        tap(e, R.id.aLinearBlur);
        assertEquals(View.VISIBLE, panel.getVisibility());
        SeekBar bar = e.findViewById(R.id.sb_bluring);
        // Progress 0 starts the mixed band at column 99 and progress 100 starts it at column 74,
        // so a higher value spreads the blur further.
        bar.setProgress(0);
        assertTrue(mixed(image(e, R.id.aBackgroundImage), 99));
        assertFalse(mixed(image(e, R.id.aBackgroundImage), 98));
        bar.setProgress(100);
        assertTrue(mixed(image(e, R.id.aBackgroundImage), 74));
        assertFalse(mixed(image(e, R.id.aBackgroundImage), 73));
        tap(e, R.id.aLinearBlur);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void brightnessBarOffsetsTheResultImageColours() throws Exception {
        MagicEditingActivity e = openEditor();
        View panel = e.findViewById(R.id.ddLinearBright);
        tap(e, R.id.aLinearBrightness);
        assertEquals(View.VISIBLE, panel.getVisibility());
        ((SeekBar) e.findViewById(R.id.seek_brightness)).setProgress(30);
        ColorMatrix m = new ColorMatrix();
        ((ColorMatrixColorFilter) ((ImageView) e.findViewById(R.id.aResultImageView)).getColorFilter()).getColorMatrix(m);
        float[] a = m.getArray();
        // In the 4x5 row-major ColorMatrix, indices 4, 9 and 14 are the red, green and blue
        // offsets and 19 is the alpha offset. At progress 30 each colour offset is -125 and alpha
        // is left unchanged.
        assertArrayEquals(new float[] {-125, -125, -125, 0}, new float[] {a[4], a[9], a[14], a[19]}, 0);
        tap(e, R.id.aLinearBrightness);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void colourBarOverlaysAColourAndZeroClearsIt() throws Exception {
        MagicEditingActivity e = openEditor();
        tap(e, R.id.aLinearColorFilter1);
        assertEquals(View.VISIBLE, e.findViewById(R.id.aLinearBright1).getVisibility());
        SeekBar bar = e.findViewById(R.id.seekBarColorfilter);
        ImageView shown = e.findViewById(R.id.aResultImageView);
        // Any nonzero progress sets a PorterDuffColorFilter, and progress 0 removes the filter
        // entirely.
        bar.setProgress(40);
        assertTrue(shown.getColorFilter() instanceof PorterDuffColorFilter);
        bar.setProgress(0);
        assertNull(shown.getColorFilter());
    }

    @Test
    public void backButtonBackKeyAndHeaderLeave() throws Exception {
        MagicEditingActivity e = openEditor();
        tap(e, R.id.aBack);
        assertTrue(e.isFinishing());
        e = openEditor();
        e.onBackPressed();
        assertTrue(e.isFinishing());
        e = openEditor();
        find(e.getWindow().getDecorView(), "Home").performClick();
        assertTrue(e.isFinishing());
    }
}

/*
 * Tests stickers and text added to the editor's inner frame aMainFrameIn. It also provides static
 * helpers that SaveShareTest reuses. addSticker goes through StickerListActivity and passes its
 * result back to the editor, and addText fills the text dialog. open builds an activity and
 * returns its content root, touch sends a gesture, and shot renders a view after idling.
 */
package com.melrelix.magicbrusheffect;

import static com.melrelix.magicbrusheffect.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.*;
import android.widget.*;
import com.*;
import com.melrelix.magicbrusheffect.StickerView.StickerListActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTextTest {
    @Test
    public void pickedStickerLandsOnFrameAndTapsToggleItsFrame() throws Exception {
        var editor = openEditor();
        View frame = editor.findViewById(R.id.aMainFrameIn), sticker = addSticker(editor);
        // Pixel (48,48) of the sticker_2 resource must appear at (56,56) of the sticker view.
        assertEquals(BitmapFactory.decodeResource(editor.getResources(), R.drawable.sticker_2).getPixel(48, 48), shot(sticker).getPixel(56, 56));
        // Round 0 clicks the frame and expects no border colour at (2,56). Round 1 touches the
        // sticker and expects the border. Round 2 clicks the frame again and expects the border
        // gone.
        for (int i = 0; i < 3; i++) {
            if (i == 1) touch(sticker, 30, 30, 30, 30);
            else frame.performClick();
            assertEquals(i == 1, shot(sticker).getPixel(2, 56) == 0xFF2196F3);
        }
        View second = addSticker(editor);
        frame.performClick();
        // With two stickers, touching the first selects only it; the second sticker shows no
        // border.
        touch(sticker, 30, 30, 30, 30);
        assertEquals(0xFF2196F3, shot(sticker).getPixel(2, 56));
        assertNotEquals(0xFF2196F3, shot(second).getPixel(2, 56));
    }

    @Test
    public void twoTextsLandInTheirColourAndFont() throws Exception {
        var editor = openEditor();
        ViewGroup frame = editor.findViewById(R.id.aMainFrameIn);
        addText(editor, 0);
        addText(editor, 1);
        for (int i = 0; i < 2; i++) {
            // The two texts are the frame's last two children, in the order they were added.
            var text = (StyledTextView) frame.getChildAt(frame.getChildCount() - 2 + i);
            assertEquals("Text" + i, text.getText().toString());
            // The expected colour index is i + 1 because addText clicks child i + 1 of the colour
            // row; the font index is i.
            assertEquals(TextInputDialog.COLORS[i + 1], text.getCurrentTextColor());
            // assertSame requires the very same Typeface instance, not only an equal one.
            assertSame(Typeface.createFromAsset(editor.getAssets(), "fonts/" + TextInputDialog.FONTS[i]), text.getTypeface());
        }
    }

    // The first tap closes the open brush list; picks the second sticker.
    static View addSticker(Activity editor) {
        for (int i = 0; i < 2; i++) editor.findViewById(R.id.aLinearSticker).performClick();
        var request = shadowOf(editor).getNextStartedActivityForResult();
        // The editor asks for a sticker with request code 3. The picker grid has 4 items, and item
        // 1 returns R.drawable.sticker_2 in the stickerID extra.
        assertEquals(3, request.requestCode);
        var grid = (GridView) open(StickerListActivity.class, request.intent);
        assertEquals(4, grid.getChildCount());
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        var result = shadowOf((Activity) grid.getContext());
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        assertEquals(R.drawable.sticker_2, result.getResultIntent().getIntExtra("stickerID", 0));
        // The picker's own result is passed back to the editor, which adds the sticker as the
        // frame's last child.
        shadowOf(editor).receiveResult(request.intent, result.getResultCode(), result.getResultIntent());
        ViewGroup frame = editor.findViewById(R.id.aMainFrameIn);
        return frame.getChildAt(frame.getChildCount() - 1);
    }

    static void addText(Activity editor, int i) {
        editor.findViewById(R.id.aLinearText).performClick();
        // The OK button's parent is the dialog root. Child 0 is the text field, child 1 the colour
        // row and child 2 the font row.
        var root = (ViewGroup) find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").getParent();
        ((EditText) root.getChildAt(0)).setText("Text" + i);
        ((ViewGroup) root.getChildAt(1)).getChildAt(i + 1).performClick();
        ((ViewGroup) root.getChildAt(2)).getChildAt(i).performClick();
        find(root, "OK").performClick();
    }

    static View open(Class<? extends Activity> screen, Intent intent) {
        // setup runs the new activity through resume. The first child of android.R.id.content is
        // the layout root it set.
        return ((ViewGroup) Robolectric.buildActivity(screen, intent).setup().get().findViewById(android.R.id.content)).getChildAt(0);
    }

    static void touch(View v, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // Action 0 (ACTION_DOWN) goes to the first pair, 1 (ACTION_UP) to the last pair and 2
            // (ACTION_MOVE) to any pair in between. Four values give down then up, six give down,
            // move, up, and two give only a down.
            v.dispatchTouchEvent(MotionEvent.obtain(0, 0, i == 0 ? 0 : i < xy.length - 2 ? 2 : 1, xy[i], xy[i + 1], 0));
        }
    }

    static Bitmap shot(View v) {
        // Runs pending main-thread work first so the view is laid out; a zero-sized view would
        // make createBitmap throw.
        idle();
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }
}

/*
 * Covers saving and sharing. Saving an editor frame with a sticker and text first asks for write
 * storage, then writes a PNG that matches the rendered frame, shows a done dialog and opens
 * ShareImageActivity with the file's path. The creations screen lists saved files newest first,
 * and sharing one sends a PNG through a chooser with a content URI. The sticker, text, touch, shot
 * and open helpers come from StickerTextTest.
 */
package com.melrelix.magicbrusheffect;

import static com.melrelix.magicbrusheffect.AppDriver.*;
import static com.melrelix.magicbrusheffect.StickerTextTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.*;
import android.widget.*;
import com.*;
import com.melrelix.magicbrusheffect.Activities.*;
import java.io.File;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {
    @Test
    public void saveAsksForStorageThenWritesFrameAndOpensSharing() throws Exception {
        var editor = openEditor();
        ViewGroup frame = editor.findViewById(R.id.aMainFrameIn);
        // A render of the untouched frame, kept as the baseline the saved images must differ from.
        Bitmap plain = shot(frame);
        // A down then an up at (50,50); the saved image must differ from the baseline at that
        // point.
        touch(frame, 50, 50, 50, 50);
        View sticker = addSticker(editor), save = editor.findViewById(R.id.aSave);
        addText(editor, 1);
        View text = frame.getChildAt(frame.getChildCount() - 1);
        // Six values give down, move and up, dragging the text 100 pixels down.
        touch(text, 9, 9, 9, 109, 9, 109);
        // With STORAGE[1] denied, the save click requests it with request code 5 instead of
        // saving.
        shadowOf(editor.getApplication()).denyPermissions(STORAGE[1]);
        save.performClick();
        var asked = shadowOf(editor).getLastRequestedPermission();
        assertEquals(5, asked.requestCode);
        assertEquals(STORAGE[1], asked.requestedPermissions[0]);
        grantStorage();
        // Clears the queue so the next started activity read later is the share screen.
        shadowOf(editor).clearNextStartedActivities();
        for (int round = 0; round < 2; round++) {
            save.performClick();
            Dialog done;
            // Saving finishes off the main thread, so the loop sleeps in real time and idles the
            // main looper. It stops when the latest dialog has delete_ok and is showing, or after
            // 500 rounds. The counter only goes up while the dialog is not yet ready.
            for (int i = 0; ((done = ShadowDialog.getLatestDialog()).findViewById(R.id.delete_ok) == null || !done.isShowing()) && i++ < 500; ) {
                Thread.sleep(10); ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); }
            File file = new File(ImageSaver.savedPath);
            // The folder holds one file per save so far, so each save writes a new file and
            // nothing else is in that folder.
            assertEquals(round + 1, file.getParentFile().list().length);
            Bitmap saved = BitmapFactory.decodeFile(file.getPath());
            // The decoded file equals a fresh render pixel for pixel, since PNG is lossless.
            assertTrue(saved.sameAs(shot(frame)));
            assertNotEquals(plain.getPixel(50, 50), saved.getPixel(50, 50));
            for (View v : new View[] {sticker, text}) {
                // Across the row through each view's vertical centre, more than 9 pixels must
                // differ from the baseline. getY reflects the moved position, so the dragged text
                // is checked where it now is.
                int y = (int) (v.getY() + v.getHeight() / 2), cut = 0;
                for (int x = 0; x < plain.getWidth(); x++) cut += saved.getPixel(x, y) != plain.getPixel(x, y) ? 1 : 0;
                assertTrue(cut > 9);
            }
            done.findViewById(R.id.delete_ok).performClick();
            // In the first round the share screen starts only after the main looper runs; in the
            // second it has already started.
            if (round == 0) {
                assertNull(shadowOf(editor).getNextStartedActivity());
                idle();
            }
            Intent share = shadowOf(editor).getNextStartedActivity();
            assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
            assertEquals(file.getPath(), share.getStringExtra("FilePath"));
        }
    }

    @Test
    public void myCreationListsSavedImagesNewestFirstAndSharesOne() throws Exception {
        var home = launch();
        grantStorage();
        home.findViewById(R.id.llMyCreation).performClick();
        idle();
        Intent creations = shadowOf(home).getNextStartedActivity();
        // The creations intent is captured once and reused to open fresh CreationActivity
        // instances; before any save the grid is empty.
        assertEquals(0, ((GridView) open(CreationActivity.class, creations)).getChildCount());
        for (int c : new int[] {Color.RED, Color.GREEN}) {
            new ImageSaver().save(home, Bitmap.createBitmap(new int[] {c}, 1, 1, Bitmap.Config.ARGB_8888));
            // The red file's modification time is set to 1000 ms after the epoch, making it older
            // than the green one, so green must come first.
            if (c == Color.RED) new File(ImageSaver.savedPath).setLastModified(1000);
        }
        var grid = (GridView) open(CreationActivity.class, creations);
        assertEquals(2, grid.getChildCount());
        assertEquals(Color.GREEN, pixel(grid.getChildAt(0)));
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent share = shadowOf(home).getNextStartedActivity();
        var root = (ViewGroup) open(ShareImageActivity.class, share);
        assertEquals(Color.RED, pixel(root.getChildAt(0)));
        find(root, "Share").performClick();
        // The chooser wraps an ACTION_SEND of image/png whose stream is a content URI. Reading
        // that URI back yields the red image chosen from the grid.
        Intent chooser = shadowOf(home).getNextStartedActivity(), send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        try (var in = home.getContentResolver().openInputStream(uri)) {
            assertEquals(Color.RED, BitmapFactory.decodeStream(in).getPixel(0, 0));
        }
    }

    static int pixel(View v) {
        return ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getPixel(0, 0);
    }
}

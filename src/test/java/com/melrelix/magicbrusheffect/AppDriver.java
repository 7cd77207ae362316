/*
 * Drives the real app under Robolectric. launch resets the static state shared by the screens and
 * starts the launcher. pickAndCrop answers the gallery and crop requests the home screen makes,
 * and openEditor chains both steps and builds the editor from the intent the home screen starts
 * next. find searches a view tree for a text, and idle drains the main looper so that posted work
 * runs before the next step.
 */
package com.melrelix.magicbrusheffect;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.HomeFragment;
import com.ImageSaver;
import com.MagicBrushView;
import com.SharedBitmaps;
import com.melrelix.magicbrusheffect.Activities.LoadMainActivity;
import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;
import com.yalantis.ucrop.UCropActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/** Drives the app as its user and the system would: from the launcher through the gallery and crop screens. */
public final class AppDriver {
    /**
     * Both storage permissions, granted together before the gallery button is pressed.
     */
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The launcher in a fresh process: the app's static state as at a first start. */
    public static LoadMainActivity launch() {
        // Static fields outlive activities within one test process, so each is set back to its
        // first-start value; otherwise one test's picture, panel or touch state would carry into
        // the next.
        LoadMainActivity.appList = null;
        LoadMainActivity.savedApps = new ArrayList<>();
        HomeFragment.croppedBitmap = null;
        SharedBitmaps.editedBitmap = null;
        ImageSaver.savedPath = null;
        MagicBrushView.touchEnabled = true;
        MagicEditingActivity.magicPanelHidden = true;
        MagicEditingActivity.brightnessPanelHidden = true;
        MagicEditingActivity.transformMatrix = new Matrix();
        // setup() takes the activity through creation, start and resume until it is visible.
        LoadMainActivity activity = Robolectric.buildActivity(LoadMainActivity.class).setup().get();
        // Idling lets posted work, such as the fragment commit, finish before the caller looks at
        // the views.
        idle();
        return activity;
    }

    public static HomeFragment home(Activity activity) {
        // The fragment sits in android.R.id.content, where LoadMainActivity adds it.
        return (HomeFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    public static void idle() {
        // Runs every task queued on the main looper now, including tasks the code under test has
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void grantStorage() {
        // Granting at the shadow application makes checkSelfPermission pass, so askPermissions
        // goes straight to onPermissionGranted without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    /** A 200x160 picture, red on the left half and blue on the right. */
    public static Uri picture() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        // Columns 100 to 199 are repainted blue, so the left 100 columns stay red.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 160; y++) {
                bitmap.setPixel(x, y, Color.BLUE);
            }
        }
        // The picture is written as a real PNG file so that the crop screen can decode it from a
        // file URI.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Start -> (permissions granted) gallery pick -> crop screen -> "Crop", handed back to the launcher. */
    public static void pickAndCrop(LoadMainActivity activity) throws Exception {
        grantStorage();
        activity.findViewById(R.id.llGallery).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The first intent started for a result is the gallery pick; answering it with the picture
        // URI makes the home screen start the crop screen.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture()));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        // The crop screen is built from that exact intent, so it sees the source and destination
        // the home screen chose.
        UCropActivity cropScreen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        // Pressing the view that shows the text Crop makes the crop screen set its result.
        find(cropScreen.getWindow().getDecorView(), "Crop").performClick();
        // The crop screen's own result code and intent are delivered back as if the system had
        // returned them.
        shadow.receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
    }

    /** The editor as the home screen opens it once the interstitial closes. */
    public static MagicEditingActivity openEditor() throws Exception {
        LoadMainActivity activity = launch();
        pickAndCrop(activity);
        // Idling lets the home screen handle the crop result, which leads to the editor being
        // started.
        idle();
        // The editor is built from the intent the home screen has just started for a result.
        MagicEditingActivity editor = Robolectric.buildActivity(MagicEditingActivity.class, shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        idle();
        return editor;
    }

    /** The first view under root showing text, or null. */
    public static View find(View root, CharSequence text) {
        // contentEquals compares only the characters, so styled text with the same letters also
        // matches.
        if (root instanceof TextView && text.toString().contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth-first in child order, so a match earlier in the tree wins over
            // one deeper in a later branch.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

/*
 * Exercises LoadMainActivity's home screen. Start picks and crops an image and opens the editor.
 * My Creation opens the creations list. The test also covers a refused storage permission, the
 * More button, the native ad and stopping the app-list refresh. Several tests run a flow twice.
 * With the interstitial in place, nothing starts until idle() lets it finish. With
 * home(activity).interstitialAd set to null, the next screen starts at once.
 */
package com.melrelix.magicbrusheffect;

import static com.melrelix.magicbrusheffect.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.HomeFragment;
import com.facebook.ads.NativeAd;
import com.melrelix.magicbrusheffect.Activities.CreationActivity;
import com.melrelix.magicbrusheffect.Activities.LoadMainActivity;
import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void startPicksCropsAndOpensTheEditorOnceTheInterstitialCloses() throws Exception {
        LoadMainActivity activity = launch();
        pickAndCrop(activity);
        // The crop produces a 200-pixel-wide bitmap, stored in the static
        // HomeFragment.croppedBitmap.
        assertEquals(200, HomeFragment.croppedBitmap.getWidth());
        // Nothing has started before the main looper runs, because the editor opens only after the
        // interstitial. The editor is then started for result with request code 20.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        idle();
        IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MagicEditingActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals(20, editor.requestCode);
    }

    @Test
    public void launcherOpensTheHomeScreen() {
        Intent main = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.melrelix.magicbrusheffect");
        assertEquals(LoadMainActivity.class.getName(), main.getComponent().getClassName());
        View screen = launch().getWindow().getDecorView();
        // Each of the three home labels must be found and visible.
        for (String word : new String[] {"Start", "My Creation", "More"}) {
            assertTrue(find(screen, word).isShown());
        }
    }

    @Test
    public void startWithoutInterstitialOpensTheEditorAtOnce() throws Exception {
        LoadMainActivity activity = launch();
        // With no interstitial, Start goes straight to the editor without waiting for idle().
        home(activity).interstitialAd = null;
        pickAndCrop(activity);
        IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MagicEditingActivity.class.getName(), editor.intent.getComponent().getClassName());
    }

    @Test
    public void myCreationOpensCreationsThroughTheInterstitialOrAtOnce() {
        LoadMainActivity activity = launch();
        grantStorage();
        // Storage is granted first, so the click goes to the interstitial-then-creations flow and
        // not to a permission request.
        activity.findViewById(R.id.llMyCreation).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle();
        assertStarted(activity, CreationActivity.class);
        home(activity).interstitialAd = null;
        activity.findViewById(R.id.llMyCreation).performClick();
        assertStarted(activity, CreationActivity.class);
    }

    @Test
    public void refusedPermissionOffersSettingsOrAsksAgain() {
        LoadMainActivity activity = launch();
        // A refusal without rationale leads to the settings dialog. Its Setting button opens this
        // app's details page for result with request code 5.
        refuse(activity, false);
        tap(activity, "Go to Setting Allow Permission!", "Setting");
        IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals("package:com.melrelix.magicbrusheffect", settings.intent.getDataString());
        assertEquals(5, settings.requestCode);
        // A refusal with rationale leads to the "Allow" dialog. Storage is granted before the tap,
        // so Allow goes straight to the image picker with request code 2.
        refuse(activity, true);
        grantStorage();
        tap(activity, "Allow Permission First !", "Allow");
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals(2, pick.requestCode);
    }

    @Test
    public void moreOpensTheStoreOrSaysThereIsNone() {
        LoadMainActivity activity = launch();
        activity.findViewById(R.id.llMore).performClick();
        assertEquals("market://details?id=com.melrelix.magicbrusheffect", shadowOf(activity).getNextStartedActivity().getDataString());
        // With checkActivities(true), Robolectric throws ActivityNotFoundException when nothing
        // resolves an intent. The second click therefore takes the app's no-store path and shows
        // the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.llMore).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadedNativeAdShowsItsTextsInPlaceOfThePlaceholder() {
        LoadMainActivity activity = launch();
        NativeAd ad = home(activity).nativeAd;
        View box = activity.findViewById(R.id.native_ad_container);
        // Every text of the loaded native ad must be shown inside the container, and the small
        // placeholder is hidden.
        for (String text : new String[] {ad.getAdvertiserName(), ad.getAdBodyText(), ad.getAdSocialContext(), ad.getSponsoredTranslation(), ad.getAdCallToAction()}) {
            assertTrue(find(box, text).isShown());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.small).getVisibility());
    }

    @Test
    public void appListRefreshStopsWithTheHomeScreen() {
        // setup runs the activity through create, start and resume. The refresh handler then has
        // pending work, and destroy must remove it.
        var controller = Robolectric.buildActivity(LoadMainActivity.class).setup();
        HomeFragment home = home(controller.get());
        assertTrue(home.handler.hasMessagesOrCallbacks());
        controller.destroy();
        assertFalse(home.handler.hasMessagesOrCallbacks());
    }

    private static void assertStarted(Activity activity, Class<?> screen) {
        // getNextStartedActivity also removes the intent from the queue, so each call checks the
        // next launch.
        assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Start without the storage permissions; the system answers "refused", with or without a rationale. */
    private static void refuse(Activity activity, boolean rationale) {
        // Whether a rationale should be shown is set for STORAGE[0]. The gallery click then asks
        // for permissions, which Robolectric records as an activity started for result.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(STORAGE[0], rationale);
        activity.findViewById(R.id.llGallery).performClick();
        IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        // The permission screen is answered with the platform's permission-result extras. Both
        // results are -1, which is PackageManager.PERMISSION_DENIED.
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {-1, -1}));
        idle();
    }

    /**
     * Checks that the dialog message is visible, then clicks the button with the given text.
     */
    private static void tap(Activity activity, String message, String action) {
        View screen = activity.getWindow().getDecorView();
        assertTrue(find(screen, message).isShown());
        find(screen, action).performClick();
    }
}

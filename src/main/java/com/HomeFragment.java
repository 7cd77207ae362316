/*
 * Home screen fragment from which the user picks an image, crops it and opens the editor, or opens
 * saved creations, with ads shown on both paths. Menu clicks ask for storage permissions through
 * PermissionCallback, which then starts the gallery pick with request 2 or opens creations.
 * onActivityResult sends a picked image to UCrop and passes the crop result to handleCropResult.
 * When an interstitial is loaded it is shown first, and click_id records which screen onAdClosed
 * should open afterwards. A handler runs refreshAppList every five seconds, rebuilding a static
 * adapter from LoadMainActivity's app list, or from the saved copy when offline.
 */
package com;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrelix.magicbrusheffect.Activities.CreationActivity;
import com.melrelix.magicbrusheffect.Activities.LoadMainActivity;
import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;
import com.melrelix.magicbrusheffect.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    /**
     * Both storage permissions are requested together before an image is picked or creations are
     * opened.
     */
    public String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public NativeAd nativeAd;
    public NativeAdLayout adContainer;
    public LinearLayout adLayout;
    public InterstitialAd interstitialAd;
    /**
     * Holds the id of the menu item whose screen should open once the shown interstitial closes.
     * onAdClosed acts only on llGallery and llMyCreation.
     */
    public int click_id;
    /**
     * Static, so applyAdapter can run without an instance. onDestroyView sets the view to null,
     * and after that applyAdapter's call throws and the exception is caught.
     */
    public static RecyclerView AppListView;
    /**
     * Decoded when a request-3 result carries an image-path extra.
     */
    public File imageFile;
    public static AppListAdapter appAdapter;
    /**
     * Path of the last crop output, and the same path with any "file:/" text removed. Both are set
     * in handleCropResult.
     */
    public static String cropedPath;
    public static String convertedPath;
    /**
     * Static bitmaps that are set before MagicEditingActivity is started.
     */
    public static Bitmap selectedBitmap, croppedBitmap;
    /**
     * Bound to the looper of the thread that constructs the fragment. onDestroyView removes all of
     * its callbacks.
     */
    public Handler handler = new Handler();

    public void openPlayStore() {
        // The market: URI opens this app's own store page. If no app can handle it, startActivity
        // throws ActivityNotFoundException, which is caught and shown as a toast.
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(getActivity(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * askPermissions is inherited. The callback keeps the action string, "START" or "CREATION" in
     * this code, and chooses what to open once permission is granted.
     */
    public final void requestPermissionThen(String action) {
        askPermissions(this.permissions, new PermissionCallback(this, action));
    }

    public final void startCrop(Uri uri) {
        // Every crop writes to the same cache file, so a new crop replaces the previous output.
        // The crop is started against the hosting activity.
        Uri destination = Uri.fromFile(new File(getActivity().getCacheDir(), "SampleCropImage.png"));
        UCrop.of(uri, destination).start(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results other than RESULT_OK, such as a cancelled pick, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            // Routing: requests 2 and 96 fall through to the crop step. Request 3 decodes
            // imageFile and opens the editor. Request 20 may set the activity result to OK.
            // UCrop.REQUEST_CROP goes to handleCropResult. Any other code returns.
            if (requestCode != 2) {
                if (requestCode == 3) {
                    if (intent.getStringExtra("image-path") != null) {
                        selectedBitmap = BitmapFactory.decodeFile(imageFile.getPath());
                        startActivity(new Intent(getActivity(), MagicEditingActivity.class));
                    }
                    return;
                }
                if (requestCode == 20) {
                    // getExtras must not be null here. When the editor returns ToHome as true, the
                    // host activity's result is set to OK.
                    if (intent.getExtras().getBoolean("ToHome")) {
                        getActivity().setResult(Activity.RESULT_OK, new Intent());
                    }
                    return;
                }
                if (requestCode != UCrop.REQUEST_CROP) {
                    if (requestCode != 96) {
                        return;
                    }
                } else {
                    handleCropResult(intent);
                    return;
                }
            }
            // Picked or returned images go (back) to the crop screen
            UCrop.getError(intent);
            // The intent's data URI, which holds the picked image, becomes the crop source.
            startCrop(intent.getData());
        }
    }

    /**
     * Reads the crop output, decodes it and opens the editor with request 20, either at once or
     * after an interstitial. A path that contains no "file:/" text, as a plain file path does,
     * passes through the replace unchanged. A null output does nothing.
     */
    public final void handleCropResult(Intent intent) {
        Uri output = UCrop.getOutput(intent);
        if (output != null) {
            cropedPath = output.getPath();
            convertedPath = cropedPath.replace("file:/", "");
            croppedBitmap = BitmapFactory.decodeFile(convertedPath);
            // BitmapFactory.decodeFile returns null when the file can't be decoded, so getHeight
            // throws and the catch returns.
            try {
                croppedBitmap.getHeight();
                croppedBitmap.getWidth();
            } catch (Exception unused) {
                // A cropped file that can't be decoded opens no editor
                return;
            }
            // Without a loaded interstitial, the editor opens at once with request 20, and its
            // result comes back to onActivityResult.
            if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
                startActivityForResult(new Intent(getActivity(), MagicEditingActivity.class), 20);
                return;
            }
            // The editor is opened once the interstitial is closed
            this.interstitialAd.show();
            this.click_id = R.id.llGallery;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.layout_first, viewGroup, false);
        setupAppList(view);
        loadNativeAd();
        loadInterstitial();
        bindMenuClicks(view);
        // Makes the ad placeholder, rather than the app grid, the focused view.
        view.findViewById(R.id.listAppListFooter).setFocusable(false);
        view.findViewById(R.id.fl_adplaceholder).requestFocus();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing all handler callbacks stops the refresh runnable, which would otherwise keep
        // posting itself again after the view is gone.
        this.handler.removeCallbacksAndMessages(null);
        AppListView = null;
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The gallery and creation items both go through the permission request. Only the "more" item
     * opens the store without asking.
     */
    public final void bindMenuClicks(View view) {
        view.findViewById(R.id.llGallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.requestPermissionThen("START");
            }
        });
        view.findViewById(R.id.llMyCreation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.requestPermissionThen("CREATION");
            }
        });

        view.findViewById(R.id.llMore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeFragment.this.openPlayStore();
            }
        });
    }

    public final void setupAppList(View view) {
        AppListView = (RecyclerView) view.findViewById(R.id.listAppListFooter);
        // This adapter is not attached here. The grid gets an adapter below only when one of the
        // lists has items.
        appAdapter = new AppListAdapter(LoadMainActivity.appList, true);
        // The loop starts before the lists are checked, so refreshes run even when no adapter was
        // attached here.
        startRefreshLoop();
        AppListView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        try {
            // A null appList switches to the saved list stored under savedAppsKey. A non-null but
            // empty appList leaves the grid with no adapter.
            if (LoadMainActivity.appList != null) {
                if (LoadMainActivity.appList.size() > 0) {
                    appAdapter = new AppListAdapter(LoadMainActivity.appList, true);
                    AppListView.setAdapter(appAdapter);
                }
            } else {
                LoadMainActivity.savedApps.clear();
                // The saved list is used only when it is non-null and has at least one entry. Any
                // exception in this block is swallowed.
                if (!(LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey) == null || LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey).size() <= 0)) {
                    LoadMainActivity.savedApps = LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey);
                    appAdapter = new AppListAdapter(LoadMainActivity.savedApps, true);
                    AppListView.setAdapter(appAdapter);
                }
            }
        } catch (Exception unused) {
        }
    }

    /**
     * Chooses the source by connectivity rather than by whether appList is null. Online, it uses
     * appList if that has items; offline, it reloads the saved list. Either way it builds a new
     * adapter and calls refresh on it without attaching it; applyAdapter attaches whatever
     * appAdapter holds at that moment.
     */
    public final void refreshAppList() {
        try {
            if (isNetworkAvailable(getActivity())) {
                if (LoadMainActivity.appList != null && LoadMainActivity.appList.size() > 0) {
                    appAdapter = new AppListAdapter(LoadMainActivity.appList, true);
                    appAdapter.refresh();
                }
            } else {
                LoadMainActivity.savedApps.clear();
                if (!(LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey) == null || LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey).size() <= 0)) {
                    LoadMainActivity.savedApps = LoadMainActivity.loadSavedApps(getActivity(), LoadMainActivity.savedAppsKey);
                    appAdapter = new AppListAdapter(LoadMainActivity.savedApps, true);
                    appAdapter.refresh();
                }
            }
        } catch (Exception unused) {
        }
    }

    // Refreshes the app list every five seconds, until the view is destroyed
    public void startRefreshLoop() {
        this.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                HomeFragment.this.refreshAppList();
                // Posting the same runnable again after each refresh measures the 5000 ms gap from
                // the end of one refresh to the start of the next.
                HomeFragment.this.handler.postDelayed(this, 5000);
            }
        }, 5000);
    }

    public static boolean isNetworkAvailable(Context context) {
        // getActiveNetworkInfo returns null when there is no active network. A network that is
        // still connecting also counts as available.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Only onAdLoaded does anything. Errors, clicks and impressions are ignored, so a failed load
     * leaves the placeholder as it is.
     */
    public final void loadNativeAd() {
        this.nativeAd = new NativeAd(getActivity(), getString(R.string.fb_native_id));
        this.nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (HomeFragment.this.nativeAd != null) {
                    // Only the current ad is shown. Any exception while hiding the small view is
                    // ignored before the native layout is filled.
                    if (HomeFragment.this.nativeAd == ad) {
                        try {
                            HomeFragment.this.getView().findViewById(R.id.small).setVisibility(View.GONE);
                        } catch (Exception unused) {
                        }
                        HomeFragment.this.showNativeAd(HomeFragment.this.nativeAd);
                    }
                }
            }
        });
        this.nativeAd.loadAd();
    }

    /**
     * unregisterView first detaches the ad from any views registered earlier. Then the method
     * inflates native_ad into the container, places the ad-choices view, fills in the texts, and
     * registers only the title and the button as clickable, passing the media and icon views
     * separately.
     */
    public final void showNativeAd(NativeAd nativeAd) {
        nativeAd.unregisterView();
        this.adContainer = (NativeAdLayout) getView().findViewById(R.id.native_ad_container);
        this.adLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.native_ad, this.adContainer, false);
        this.adContainer.addView(this.adLayout);
        LinearLayout adChoicesContainer = (LinearLayout) getView().findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getActivity(), nativeAd, this.adContainer);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView adIconView = (AdIconView) this.adLayout.findViewById(R.id.native_ad_icon);
        TextView titleView = (TextView) this.adLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) this.adLayout.findViewById(R.id.native_ad_media);
        TextView socialContextView = (TextView) this.adLayout.findViewById(R.id.native_ad_social_context);
        TextView bodyView = (TextView) this.adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabelView = (TextView) this.adLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) this.adLayout.findViewById(R.id.native_ad_call_to_action);
        titleView.setText(nativeAd.getAdvertiserName());
        bodyView.setText(nativeAd.getAdBodyText());
        socialContextView.setText(nativeAd.getAdSocialContext());
        // When the ad has no call to action, the button keeps its place in the layout but is
        // invisible, and its text is still set.
        button.setVisibility(!nativeAd.hasCallToAction() ? View.INVISIBLE : View.VISIBLE);
        button.setText(nativeAd.getAdCallToAction());
        sponsoredLabelView.setText(nativeAd.getSponsoredTranslation());
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(titleView);
        clickableViews.add(button);
        nativeAd.registerViewForInteraction(this.adLayout, mediaView, adIconView, clickableViews);
    }

    public void loadInterstitial() {
        this.interstitialAd = new InterstitialAd(getActivity());
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.admob_Interstitial));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // click_id picks the screen: gallery opens the editor for a result with request
                // 20, and creation opens CreationActivity. Any other value opens nothing, but a
                // new ad is still requested so another is ready for the next click.
                if (HomeFragment.this.click_id == R.id.llGallery) {
                    HomeFragment.this.startActivityForResult(new Intent(HomeFragment.this.getActivity(), MagicEditingActivity.class), 20);
                } else if (HomeFragment.this.click_id == R.id.llMyCreation) {
                    Intent intent = new Intent(HomeFragment.this.getActivity(), CreationActivity.class);
                    // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CreationActivity in the task and
                    // finishes the activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    HomeFragment.this.startActivity(intent);
                }
                HomeFragment.this.interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdLoaded() {
            }
        });
    }

    /**
     * Static, so callers need no fragment instance. When AppListView is null, as it is after
     * onDestroyView, the call throws and the exception is swallowed.
     */
    public static void applyAdapter() {
        try {
            AppListView.setAdapter(appAdapter);
        } catch (Exception unused) {
        }
    }

    public final void pickImage() {
        // Request 2 returns the chosen image URI to onActivityResult, which sends it to the crop
        // screen.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }
}

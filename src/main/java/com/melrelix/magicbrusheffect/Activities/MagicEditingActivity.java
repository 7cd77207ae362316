/*
 * Runs the photo editing screen. The chosen photo sits over a blurred copy of itself, and the user
 * can stamp brush images, add stickers and text, blur the background, shift brightness, add a
 * random tint, then save and share. Picking a brush snapshots magicFrame into previewImageView,
 * rebuilds four rotated brush bitmaps with the shared static transformMatrix, and attaches a fresh
 * MagicBrushView. Sticker and text views go into stickerFrame, each under a random id kept in
 * stickerViewIds so that hideStickerControls can find it later. Saving renders stickerFrame to a
 * bitmap and passes it to ImageSaver, and a done dialog then leads on to ShareImageActivity.
 */
package com.melrelix.magicbrusheffect.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.melrelix.magicbrusheffect.R;
import com.melrelix.magicbrusheffect.StickerView.StickerListActivity;
import com.melrelix.magicbrusheffect.Utils.HorizontalListView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.BlurHelper;
import com.HomeFragment;
import com.ImageSaver;
import com.MagicBrushAdapter;
import com.MagicBrushView;
import com.SharedBitmaps;
import com.StickerView;
import com.StyledTextView;
import com.TextInputDialog;

import java.util.ArrayList;
import java.util.Random;

public class MagicEditingActivity extends Activity implements View.OnClickListener {
    /**
     * Brush stamp images, rebuilt on every brush pick by setupBrushList and applyRandomMagic. Each
     * is decoded from a mipmap and scaled to a fixed size. All except brushBitmap2 are then
     * replaced by a copy rotated with transformMatrix. Being static, they outlive this activity
     * instance and hold whatever the last pick produced.
     */
    public static Bitmap brushBitmap1;
    public static Bitmap brushBitmap2;
    public static Bitmap brushBitmap3;
    public static Bitmap brushBitmap4;
    /**
     * Rotated copy of brushBitmap2, made with the same matrix state as brushBitmap3; brushBitmap2
     * itself keeps the scaled but unrotated image.
     */
    public static Bitmap secondaryBrushBitmap;
    /**
     * Text tool icon, kept static and reassigned by each bindViews call; most tool handlers in
     * onClick clear its tint.
     */
    public static ImageView textImageView;
    public LinearLayout blurPanel;
    public FrameLayout stickerFrame;
    public LinearLayout brightPanel;
    public LinearLayout colorFilterButton;
    public ImageView previewImageView;
    public LinearLayout brightnessButton;
    public LinearLayout brightnessPanel;
    public LinearLayout magicPanel;
    public int stickerId;
    public StickerView currentSticker;
    public Bundle extras;
    /**
     * Open or closed flag for the brush list, shared by the magic button, the sticker button and
     * toggleMagicPanel. When true, the next llMagic click or toggleMagicPanel call opens the list.
     * The blur, brightness, sticker and save handlers force it back to true. Being static, it
     * keeps its value into a later instance of this activity.
     */
    public static boolean magicPanelHidden = true;
    /**
     * When true, the next brightness click shows brightnessPanel. The magic, blur, sticker and
     * save handlers, and toggleMagicPanel, set it back to true. Being static, it survives into
     * later instances.
     */
    public static boolean brightnessPanelHidden = true;
    /**
     * One rotation matrix shared by every brush pick and never reset here. Each pick calls
     * postRotate on it four or five times, so the angle keeps adding up from one pick to the next;
     * setupBrushList has a worked example. Being static, the built-up angle also carries into
     * later instances of the activity.
     */
    public static Matrix transformMatrix = new Matrix();
    public HorizontalScrollView filterScrollView;
    public LinearLayout filterListLayout;
    public ImageView doneButton;
    public LinearLayout effectPanel;
    public static Bitmap snapshotBitmap;
    public HorizontalListView brushListView;
    public ArrayList<Integer> brushIconIds;
    public static FrameLayout magicFrame;
    public ImageView resultImageView;
    public MagicBrushAdapter brushAdapter;
    public ImageView backgroundImageView;
    public LinearLayout footerLayout;
    public ImageView backButton;
    public ImageView saveButton;
    /**
     * List position of the last brush tapped, from 0 to 9, which selects the branch in
     * setupBrushList; applyRandomMagic sets it to 0.
     */
    public static int selectedBrushIndex = 0;
    public static Bitmap previewBitmap;
    public MagicBrushView magicBrushView;
    /**
     * Holds an index into rotationAngles drawn with randomInRange(0, 12), but the same number is
     * also passed to postRotate as degrees. So at the start and end of each pick it turns the
     * matrix by only 0 to 12 degrees.
     */
    public static int rotationDegrees = 0;
    public ImageView blurImageView;
    public ImageView brightnessImageView;
    public ImageView magicIconImageView;
    /**
     * A 4x5 ColorMatrix in row order that starts as the identity. applyBrightness rewrites entries
     * 4, 9 and 14, the constant offsets added to red, green and blue, and never touches the alpha
     * row.
     */
    public float[] colorMatrixValues = {1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    public AdView bannerAdView;
    public LinearLayout headerLayout;
    public InterstitialAd interstitialAd;
    public int lastViewId;
    public LinearLayout blurButton;
    public ImageView stickerImageView;
    public SeekBar blurSeekBar;
    public SeekBar brightnessSeekBar;
    public int viewId;
    /**
     * Radius passed to BlurHelper.blur. The default of 16 is overwritten at startup when bindViews
     * sets the blur bar to 50 and the listener computes 50 / 4 + 1 = 13.
     */
    public int blurRadius = 16;
    public ImageView clearButton;
    public LinearLayout magicButton;
    public LinearLayout stickerButton;
    public LinearLayout textButton;
    public static FrameLayout mainFrameContainer;
    /**
     * Degree table for brush rotations. Every lookup here indexes it with randomInRange(0, 12), so
     * only the first 13 entries are drawn, and 150 appears twice among those.
     */
    public static Integer[] rotationAngles = {0, 30, 60, 90, 150, 180, 210, 240, 270, 300, 330, 360, 150, 180, 200};
    /**
     * The pick's random viewId is appended here on each brush pick except brush 2, and on each
     * applyRandomMagic call.
     */
    public ArrayList<Integer> historyIds = new ArrayList<>();
    /**
     * Receives the results of the TextInputDialog opened by the text button. Only onTextAdded does
     * any work: it turns the confirmed text into a StyledTextView inside stickerFrame.
     */
    public TextListener textListener = new TextListener() {
        @Override // com.melrelix.magicbrusheffect.Activities.MagicEditingActivity.TextListener
        public void onTextChanged(String text) {
        }

        @Override // com.melrelix.magicbrusheffect.Activities.MagicEditingActivity.TextListener
        public void onTextAdded(String string, int color, final String filename, String magicid) {
            // The view is attached before its color and font are set, and gets its id afterwards.
            // The id must be added to stickerViewIds, or hideStickerControls will never hide this
            // view's controls.
            StyledTextView tv_sticker = new StyledTextView(MagicEditingActivity.this);
            tv_sticker.setText(string);
            MagicEditingActivity.this.stickerFrame.addView(tv_sticker);
            tv_sticker.setColor(color);
            tv_sticker.setFont(filename);
            // A random id, which may be negative before the next step.
            MagicEditingActivity.this.lastViewId = new Random().nextInt();
            if (MagicEditingActivity.this.lastViewId < 0) {
                // x -= 2x turns a negative id positive. For example, -42 - (-84) = 42. For
                // Integer.MIN_VALUE the doubling overflows to 0, so that one value stays negative.
                MagicEditingActivity.this.lastViewId -= MagicEditingActivity.this.lastViewId * 2;
            }
            tv_sticker.setId(MagicEditingActivity.this.lastViewId);
            MagicEditingActivity.this.stickerViewIds.add(Integer.valueOf(MagicEditingActivity.this.lastViewId));
        }
    };
    /**
     * Instance flag for the blur tool, unlike the static flags above. True means the next blur
     * click shows the bar and panel, and false means it hides them and clears the blur icon tint.
     */
    public boolean blurPanelHidden = true;
    /**
     * Ids of the sticker and text views added to stickerFrame, in the order they were added.
     * hideStickerControls looks each one up again; an id whose view is gone yields null, which
     * fails both instanceof checks and is skipped.
     */
    public ArrayList<Integer> stickerViewIds = new ArrayList<>();

    /**
     * Callback pair for text entry. onTextAdded carries the text, an ARGB color, a font file name
     * for StyledTextView.setFont and one more string.
     */
    public static interface TextListener {
        void onTextChanged(String string);

        void onTextAdded(String string, int color, String filename, String magicid);
    }

    // Hook run before each edit; does nothing here.
    public void onBeforeEdit() {
    }

    @Override // android.app.Activity
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here. The window feature and layout come first, then bindViews, then
        // setupBrushList, then the posted toggleMagicPanel. The later steps read fields that
        // bindViews assigns, such as brushListView, magicBrushView and the panels.
        super.onCreate(savedInstanceState);
        // It has to be requested before setContentView, or the request throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_magicediting);
        bindViews();
        // The banner is built only when a network is up. Otherwise bannerAdView stays null, which
        // is why onPause and onResume check it before use.
        if (isNetworkAvailable()) {
            this.bannerAdView = new AdView(this);
            this.bannerAdView.setAdSize(AdSize.BANNER);
            this.bannerAdView.setAdUnitId(getResources().getString(R.string.admob_banner));
            ((RelativeLayout) findViewById(R.id.gBanner)).addView(this.bannerAdView);
            this.bannerAdView.loadAd(new AdRequest.Builder().build());
            this.bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // On a failed load, both the banner and its gBanner container are hidden, so
                    // the layout leaves no empty ad slot.
                    if (MagicEditingActivity.this.bannerAdView.getVisibility() == View.VISIBLE) {
                        MagicEditingActivity.this.bannerAdView.setVisibility(View.GONE);
                    }
                    ((RelativeLayout) MagicEditingActivity.this.findViewById(R.id.gBanner)).setVisibility(View.GONE);
                }

                @Override
                public void onAdLeftApplication() {
                }

                @Override
                public void onAdLoaded() {
                    // On a successful load the banner is made visible and the loadText view, shown
                    // while waiting, is hidden.
                    if (MagicEditingActivity.this.bannerAdView.getVisibility() == View.GONE) {
                        MagicEditingActivity.this.bannerAdView.setVisibility(View.VISIBLE);
                    }
                    MagicEditingActivity.this.findViewById(R.id.loadText).setVisibility(View.GONE);
                }

                @Override
                public void onAdOpened() {
                }
            });
        }
        this.headerLayout = (LinearLayout) findViewById(R.id.aHeader);
        // Tapping the main image hides the handles of every sticker and text view.
        this.resultImageView = (ImageView) findViewById(R.id.aResultImageView);
        this.resultImageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MagicEditingActivity.this.hideStickerControls();
            }
        });
        // This first image is replaced right after. The final image is SharedBitmaps.editedBitmap
        // when that is set, and HomeFragment.croppedBitmap otherwise.
        this.resultImageView.setImageBitmap(HomeFragment.selectedBitmap);
        Bitmap croppedBitmap = HomeFragment.croppedBitmap;
        Bitmap sharedBitmap = SharedBitmaps.editedBitmap;
        Bitmap thumbnail;
        // The 100x100 thumbnail comes from the ic_bln drawable, filtered, when there is no edited
        // bitmap. Otherwise it comes from the edited bitmap, unfiltered. Either way it is stored
        // in SharedBitmaps.thumbnail.
        if (sharedBitmap == null) {
            this.resultImageView.setImageBitmap(croppedBitmap);
            thumbnail = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_bln), 100, 100, true);
        } else {
            this.resultImageView.setImageBitmap(sharedBitmap);
            thumbnail = Bitmap.createScaledBitmap(SharedBitmaps.editedBitmap, 100, 100, false);
        }
        SharedBitmaps.thumbnail = thumbnail;
        try {
            Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        setupBrushList();
        // Posting defers the call until after the first layout pass, so magicFrame already has a
        // size when applyRandomMagic captures it with the drawing cache.
        magicFrame.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                MagicEditingActivity.this.toggleMagicPanel();
            }
        });
    }

    /**
     * Builds and starts loading the interstitial with the id from resources. It is called from
     * SaveImageTask.onPreExecute only while interstitialAd is still null, so one instance is
     * reused across saves. The only listener callback with work opens the share screen once the ad
     * is dismissed.
     */
    public void loadInterstitialAd(Context context) {
        this.interstitialAd = new InterstitialAd(context, context.getResources().getString(R.string.fb_interestial_id));
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override // com.facebook.ads.AdListener
            public void onAdLoaded(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onError(Ad ad, AdError adError) {
            }

            @Override // com.facebook.ads.AdListener
            public void onAdClicked(Ad ad) {
            }

            @Override // com.facebook.ads.AdListener
            public void onLoggingImpression(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override // com.facebook.ads.InterstitialAdListener
            public void onInterstitialDismissed(Ad ad) {
                // Dismissing the ad leads to the same share screen the done button opens directly
                // when no ad is ready.
                MagicEditingActivity.this.openShareScreen();
            }
        });
        this.interstitialAd.loadAd();
    }

    /**
     * Shows the post-save dialog on a translucent full-screen theme. Touching outside cancels it
     * without opening anything. Its OK button is the only path in this dialog to openShareScreen.
     */
    public void showDoneDialog() {
        final Dialog done_dialog = new Dialog(this, android.R.style.Theme_Translucent);
        done_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        done_dialog.setContentView(R.layout.dialog_done);
        // A transparent window, so only the layout's own background shows.
        done_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        done_dialog.setCanceledOnTouchOutside(true);
        Button done_btn = (Button) done_dialog.findViewById(R.id.delete_ok);
        done_btn.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                // The ad is shown only if the interstitial exists and has finished loading.
                // Otherwise the share screen opens at once. In both cases the dialog is dismissed
                // right after.
                if (MagicEditingActivity.this.interstitialAd != null && MagicEditingActivity.this.interstitialAd.isAdLoaded()) {
                    MagicEditingActivity.this.interstitialAd.show();
                } else {
                    MagicEditingActivity.this.openShareScreen();
                }
                done_dialog.dismiss();
            }
        });
        done_dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Request code 3 is the sticker picker started from the sticker button. No other code gets
        // a case here.
        switch (requestCode) {
            case 3:
                onBeforeEdit();
                this.currentSticker = new StickerView(this);
                this.extras = data.getExtras();
                // The picker returns a drawable resource id under "stickerID", which becomes the
                // sticker's image. If the key is absent, getInt yields 0.
                this.stickerId = this.extras.getInt("stickerID");
                this.currentSticker.setImageResource(this.stickerId);
                // The same sign flip as in textListener. The id goes into stickerViewIds so that
                // hideStickerControls can reach this sticker.
                this.viewId = new Random().nextInt();
                if (this.viewId < 0) {
                    this.viewId -= this.viewId * 2;
                }
                this.currentSticker.setId(this.viewId);
                this.stickerViewIds.add(Integer.valueOf(this.viewId));
                this.currentSticker.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        // Shows the controls of the sticker tapped.
                        ((StickerView) v).setControlItemsHidden(false);
                    }
                });
                // Stickers share stickerFrame with text views, so saving renders both together
                // with the photo.
                this.stickerFrame.addView(this.currentSticker);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Frees the shared preview bitmap before the default back handling finishes the activity.
        recyclePreview();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // interstitialAd is non-null only once a save has started, so the null check covers
        // sessions that never saved.
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
    }

    public void onImageViewClicked(View view) {
        // Same cleanup as onBackPressed, then finishes the activity.
        recyclePreview();
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ad pausing and resuming follow the activity lifecycle and apply only when the banner was
        // built in onCreate.
        if (this.bannerAdView != null) {
            this.bannerAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAdView != null) {
            this.bannerAdView.resume();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // Toolbar dispatcher. Most tool cases open or toggle their own panel, then hide the other
        // panels, set the other flags to true, clear the other icons' tints and call onBeforeEdit.
        // Ids not listed, such as the footer or done button, fall through and do nothing.
        switch (v.getId()) {
            case R.id.aBack:
                finish();
                break;
            case R.id.aCrearMagic:
                // Clear: drops the preview snapshot and detaches the current brush view. The
                // replacement MagicBrushView is created but not attached here; the next brush pick
                // removes it, creates another and attaches that one.
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.magicPanel.setVisibility(View.VISIBLE);
                this.footerLayout.setVisibility(View.VISIBLE);
                // Resets the brush view's shared point counter so the next stroke starts from
                // zero.
                MagicBrushView.pointCount = 0;
                this.previewImageView.setImageBitmap(null);
                this.magicFrame.invalidate();
                this.magicFrame.removeView(this.magicBrushView);
                this.magicBrushView = new MagicBrushView(this);
                this.magicFrame.removeView(this.magicBrushView);
                break;
            case R.id.aLinearBlur:
                // Toggles the blur bar and panel with blurPanelHidden. Closing also clears the
                // blur icon's tint.
                if (this.blurPanelHidden) {
                    this.blurSeekBar.setVisibility(View.VISIBLE);
                    this.blurPanel.setVisibility(View.VISIBLE);
                    this.blurPanelHidden = false;
                } else {
                    this.blurImageView.setColorFilter(null);
                    this.blurSeekBar.setVisibility(View.INVISIBLE);
                    this.blurPanel.setVisibility(View.INVISIBLE);
                    this.blurPanelHidden = true;
                }
                // Hides sticker handles, then closes every other tool: brush list, clear and done
                // buttons, brightness panel, effect panel and brightPanel.
                hideStickerControls();
                magicPanelHidden = true;
                brightnessPanelHidden = true;
                this.magicIconImageView.setColorFilter(null);
                this.stickerImageView.setColorFilter(null);
                textImageView.setColorFilter(null);
                this.brightnessImageView.setColorFilter(null);
                this.doneButton.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                onBeforeEdit();
                break;
            case R.id.aLinearBrightness:
                // Passes the string "false" to the brush view. The sticker and text cases do the
                // same; only llMagic and toggleMagicPanel pass "true".
                this.magicBrushView.setIs_touch("false");
                // Toggles brightnessPanel with the static brightnessPanelHidden flag. Closing also
                // clears the brightness icon's tint.
                if (brightnessPanelHidden) {
                    this.brightnessPanel.setVisibility(View.VISIBLE);
                    brightnessPanelHidden = false;
                } else {
                    this.brightnessImageView.setColorFilter(null);
                    this.brightnessPanel.setVisibility(View.INVISIBLE);
                    brightnessPanelHidden = true;
                }
                hideStickerControls();
                magicPanelHidden = true;
                this.blurImageView.setColorFilter(null);
                this.blurPanel.setVisibility(View.INVISIBLE);
                this.blurSeekBar.setVisibility(View.INVISIBLE);
                this.blurPanelHidden = true;
                this.stickerImageView.setColorFilter(null);
                textImageView.setColorFilter(null);
                this.magicIconImageView.setColorFilter(null);
                this.doneButton.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                onBeforeEdit();
                break;
            // Tint tool. Unlike the other tools, it leaves the open/closed flags and icon tints as
            // they are, and it is the only case that makes brightPanel visible.
            case R.id.aLinearColorFilter1:
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.blurPanel.setVisibility(View.INVISIBLE);
                this.blurSeekBar.setVisibility(View.INVISIBLE);
                this.doneButton.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.VISIBLE);
                onBeforeEdit();
                break;
            case R.id.aLinearSticker:
                this.magicBrushView.setIs_touch("false");
                // When the flag is true, this sets it false and opens the sticker picker with
                // request code 3. Either way the flag is forced back to true a few lines below, so
                // every sticker click takes the opening branch.
                if (magicPanelHidden) {
                    magicPanelHidden = false;
                    startActivityForResult(new Intent(this, StickerListActivity.class), 3);
                } else {
                    magicPanelHidden = true;
                }
                this.blurImageView.setColorFilter(null);
                this.blurPanel.setVisibility(View.INVISIBLE);
                this.blurSeekBar.setVisibility(View.INVISIBLE);
                this.blurPanelHidden = true;
                magicPanelHidden = true;
                brightnessPanelHidden = true;
                this.magicIconImageView.setColorFilter(null);
                textImageView.setColorFilter(null);
                this.brightnessImageView.setColorFilter(null);
                this.doneButton.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                onBeforeEdit();
                break;
            case R.id.aLinearText:
                // Closes the other tools but keeps the flags for the brush and brightness tools as
                // they are. It then opens the text dialog, whose confirmed text arrives through
                // textListener.onTextAdded.
                this.magicBrushView.setIs_touch("false");
                this.blurImageView.setColorFilter(null);
                this.blurPanel.setVisibility(View.INVISIBLE);
                this.blurSeekBar.setVisibility(View.INVISIBLE);
                this.blurPanelHidden = true;
                this.doneButton.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                hideStickerControls();
                new TextInputDialog(this, "", this.textListener).show();
                onBeforeEdit();
                break;
            // Taps on the sticker frame itself hide all sticker and text handles, so the saved
            // image does not include them.
            case R.id.aMainFrameIn:
                hideStickerControls();
                break;
            // Hides handles and panels first, because SaveImageTask draws stickerFrame as it
            // appears on screen.
            case R.id.aSave:
                hideStickerControls();
                this.effectPanel.setVisibility(View.INVISIBLE);
                magicPanelHidden = true;
                brightnessPanelHidden = true;
                this.magicIconImageView.setColorFilter(null);
                this.stickerImageView.setColorFilter(null);
                textImageView.setColorFilter(null);
                this.brightnessImageView.setColorFilter(null);
                this.brushListView.setVisibility(View.INVISIBLE);
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.clearButton.setVisibility(View.INVISIBLE);
                this.doneButton.setVisibility(View.INVISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                // Below API 23 the write permission is granted at install, so the save starts at
                // once. From API 23 on it starts only if the permission is already granted.
                // Otherwise the permission is requested with code 5 and nothing is saved on this
                // click.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    new SaveImageTask().execute();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    new SaveImageTask().execute();
                } else if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 5);
                }
                break;
            case R.id.llMagic:
                // The same panel logic as toggleMagicPanel, without applyRandomMagic. Opening the
                // list also shows the clear button, and either branch keeps magicPanel visible.
                this.magicBrushView.setIs_touch("true");
                if (magicPanelHidden) {
                    magicPanelHidden = false;
                    this.brushListView.setVisibility(View.VISIBLE);
                    this.doneButton.setVisibility(View.INVISIBLE);
                    this.clearButton.setVisibility(View.VISIBLE);
                } else {
                    this.magicIconImageView.setColorFilter(null);
                    this.doneButton.setVisibility(View.INVISIBLE);
                    this.brushListView.setVisibility(View.INVISIBLE);
                    this.clearButton.setVisibility(View.INVISIBLE);
                    magicPanelHidden = true;
                }
                brightnessPanelHidden = true;
                this.blurImageView.setColorFilter(null);
                this.blurSeekBar.setVisibility(View.INVISIBLE);
                this.blurPanel.setVisibility(View.INVISIBLE);
                this.blurPanelHidden = true;
                this.stickerImageView.setColorFilter(null);
                textImageView.setColorFilter(null);
                this.brightnessImageView.setColorFilter(null);
                this.effectPanel.setVisibility(View.INVISIBLE);
                this.brightnessPanel.setVisibility(View.INVISIBLE);
                this.magicPanel.setVisibility(View.VISIBLE);
                this.brightPanel.setVisibility(View.GONE);
                onBeforeEdit();
                break;
        }
    }

    /**
     * Looks up the layout views, wires the click listeners and installs the three slider
     * listeners. onCreate calls it before setupBrushList and toggleMagicPanel, which depend on the
     * fields it sets.
     */
    public final void bindViews() {
        this.backButton = (ImageView) findViewById(R.id.aBack);
        this.backButton.setOnClickListener(this);
        this.colorFilterButton = (LinearLayout) findViewById(R.id.aLinearColorFilter1);
        this.brightPanel = (LinearLayout) findViewById(R.id.aLinearBright1);
        this.colorFilterButton.setOnClickListener(this);
        this.saveButton = (ImageView) findViewById(R.id.aSave);
        this.saveButton.setOnClickListener(this);
        // The tint panel starts hidden; only the color filter button reveals it.
        this.brightPanel.setVisibility(View.GONE);
        this.backgroundImageView = (ImageView) findViewById(R.id.aBackgroundImage);
        // The background starts as the unblurred cropped photo, center-cropped. The blur slider
        // replaces it with blurred copies of the same source bitmap.
        this.backgroundImageView.setImageBitmap(HomeFragment.croppedBitmap);
        this.backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.blurSeekBar = (SeekBar) findViewById(R.id.sb_bluring);
        this.blurPanel = (LinearLayout) findViewById(R.id.ll_blur);
        this.stickerFrame = (FrameLayout) findViewById(R.id.aMainFrameIn);
        mainFrameContainer = (FrameLayout) findViewById(R.id.aMainFrame);
        mainFrameContainer.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MagicEditingActivity.this.hideStickerControls();
            }
        });
        // A later setOnClickListener(this) on stickerFrame replaces this listener. Clicks then
        // reach onClick's aMainFrameIn case, which also hides the controls.
        this.stickerFrame.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                MagicEditingActivity.this.hideStickerControls();
            }
        });
        this.blurImageView = (ImageView) findViewById(R.id.iv_blur);
        this.footerLayout = (LinearLayout) findViewById(R.id.footer);
        this.footerLayout.setOnClickListener(this);
        this.magicButton = (LinearLayout) findViewById(R.id.llMagic);
        this.magicButton.setOnClickListener(this);
        this.stickerButton = (LinearLayout) findViewById(R.id.aLinearSticker);
        this.stickerButton.setOnClickListener(this);
        this.textButton = (LinearLayout) findViewById(R.id.aLinearText);
        this.textButton.setOnClickListener(this);
        this.brightnessButton = (LinearLayout) findViewById(R.id.aLinearBrightness);
        this.brightnessButton.setOnClickListener(this);
        this.brightnessSeekBar = (SeekBar) findViewById(R.id.seek_brightness);
        this.brushListView = (HorizontalListView) findViewById(R.id.grid_magic);
        this.blurButton = (LinearLayout) findViewById(R.id.aLinearBlur);
        this.blurButton.setOnClickListener(this);
        this.magicIconImageView = (ImageView) findViewById(R.id.iv_magic);
        this.stickerImageView = (ImageView) findViewById(R.id.iv_sticker);
        textImageView = (ImageView) findViewById(R.id.iv_text);
        this.brightnessImageView = (ImageView) findViewById(R.id.iv_brightness);
        // Replaces the anonymous stickerFrame listener set above with the activity's onClick.
        this.stickerFrame.setOnClickListener(this);
        this.magicPanel = (LinearLayout) findViewById(R.id.aLinearMagic);
        // The magic and brightness panels start invisible. The posted toggleMagicPanel from
        // onCreate shows magicPanel.
        this.magicPanel.setVisibility(View.INVISIBLE);
        this.brightnessPanel = (LinearLayout) findViewById(R.id.ddLinearBright);
        this.brightnessPanel.setVisibility(View.INVISIBLE);
        this.clearButton = (ImageView) findViewById(R.id.aCrearMagic);
        this.clearButton.setOnClickListener(this);
        this.doneButton = (ImageView) findViewById(R.id.aDoneMagic);
        this.doneButton.setOnClickListener(this);
        this.effectPanel = (LinearLayout) findViewById(R.id.aLinearEffect);
        this.filterScrollView = (HorizontalScrollView) findViewById(R.id.hsFilterList);
        this.filterListLayout = (LinearLayout) findViewById(R.id.llhsList);
        // The first brush view is only created here. applyRandomMagic replaces it with a new one
        // and attaches that to magicFrame.
        this.magicBrushView = new MagicBrushView(this);
        this.blurSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress maps to a radius of progress / 4 + 1. For example, 0 gives 1 and 50
                // gives 13. Each change re-blurs the original cropped bitmap, not the last blurred
                // one, so blur does not build up. Any exception from BlurHelper is swallowed and
                // leaves the previous image in place.
                MagicEditingActivity.this.blurRadius = (progress / 4) + 1;
                try {
                    MagicEditingActivity.this.backgroundImageView.setImageBitmap(BlurHelper.blur(MagicEditingActivity.this, HomeFragment.croppedBitmap, MagicEditingActivity.this.blurRadius));
                } catch (Exception e) {
                }
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        try {
            // Setting 50 changes the bar from its starting value, which fires onProgressChanged.
            // The background is therefore blurred from the start, with radius 13 if the bar's
            // maximum allows 50.
            this.blurSeekBar.setProgress(50);
        } catch (Exception e) {
        }
        this.brightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Passes progress + 100, so applyBrightness offsets each color channel by progress
                // - 155. For example, progress 155 leaves colors unchanged and progress 0 darkens
                // them by 155.
                MagicEditingActivity.this.applyBrightness(MagicEditingActivity.this.resultImageView, (progress + 100) / 1);
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((SeekBar) findViewById(R.id.seekBarColorfilter)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 removes the tint. Any other value picks a fresh random color, each
                // channel from 0 to 254, and applies it in OVERLAY mode, so every slider move
                // changes the tint rather than its strength.
                Random rand = new Random();
                if (progress == 0) {
                    MagicEditingActivity.this.resultImageView.clearColorFilter();
                } else {
                    MagicEditingActivity.this.resultImageView.setColorFilter(new PorterDuffColorFilter(Color.rgb(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255)), PorterDuff.Mode.OVERLAY));
                }
            }
        });
    }

    /**
     * Finds magicFrame and previewImageView, then shows the brush icons in brushListView. A tap
     * runs one of ten near-identical branches that load a brush image set, keyed by the tapped
     * position. Each branch snapshots the current frame into the preview and replaces the brush
     * view.
     */
    public final void setupBrushList() {
        this.magicFrame = (FrameLayout) findViewById(R.id.aMainFrame2);
        this.previewImageView = (ImageView) findViewById(R.id.aMagicImageView);
        loadBrushIcons();
        this.brushAdapter = new MagicBrushAdapter(this, this.brushIconIds);
        this.brushListView.setAdapter(this.brushAdapter);
        this.brushListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override // android.widget.AdapterView.OnItemClickListener
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The static counters on MagicBrushView are reset so the new brush starts from a
                // clean stroke state.
                MagicEditingActivity.selectedBrushIndex = position;
                MagicBrushView.stepCount = 0;
                MagicBrushView.pointCount = 0;
                // A new random id is made non-negative the same way as in textListener. Except for
                // brush 2, it is recorded in historyIds.
                MagicEditingActivity.this.viewId = new Random().nextInt();
                if (MagicEditingActivity.this.viewId < 0) {
                    MagicEditingActivity.this.viewId -= MagicEditingActivity.this.viewId * 2;
                }
                if (MagicEditingActivity.selectedBrushIndex == 0) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    // The snapshot freezes everything drawn so far into previewImageView before
                    // the old brush view is removed, so earlier strokes stay visible under the new
                    // brush.
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    // The old view is detached and a new one created. Removing the new, unattached
                    // view is a no-op, and the new view is attached only at the end of the branch.
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    // This turns the matrix by the previous pick's rotationDegrees, 0 to 12,
                    // before brushBitmap1 is rotated with it.
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 100, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 80, 70, true);
                    // Worked example: with an identity matrix and rotationDegrees 0, brushBitmap1
                    // gets 0 degrees. If rotationDegrees is then drawn as 3 (90),
                    // secondaryBrushBitmap and brushBitmap3 get 0 + 180 + 90 = 270. A further draw
                    // of 5 (180) gives brushBitmap4 450, seen as 90. The final postRotate(3)
                    // leaves the matrix at 453 for the next pick.
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    // From here on, rotationDegrees holds this pick's index. It picks the angle
                    // applied to the second and third stamps and is also the small extra rotation
                    // added at the end.
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle);
                    // Only brushBitmap2 keeps its unrotated image; its rotated copy is stored
                    // separately in secondaryBrushBitmap.
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    // A second, independent draw turns only brushBitmap4 further.
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    // This rotation stays in the static matrix, so it affects the first rotation
                    // of the next pick.
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    // Attaches the new brush view, which the earlier removeView calls left
                    // detached.
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 1) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_chocolate_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_chocolate_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_chocolate_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_chocolate_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle2 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle2);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 2) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_heart_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_heart_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_heart_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_heart_4);
                    // This rotation uses the value drawn above rather than the previous pick's
                    // value, unlike the other branches.
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 92, 100, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 100, 100, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle3 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle3);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 3) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_bubble_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_bubble_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_bubble_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_bubble_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 100, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 100, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle4 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle4);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 4) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_ball_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_ball_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_ball_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_ball_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 100, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 120, 120, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle5 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle5);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 5) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_flower_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_flower_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_flower_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_flower_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle6 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle6);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 6) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_effect_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_effect_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_effect_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_star_effect_3);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle7 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle7);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 7) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_butterfly_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_butterfly_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_butterfly_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_butterfly_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle8 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle8);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 8) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_diamond_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_diamond_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_diamond_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_diamond_4);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle9 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle9);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                } else if (MagicEditingActivity.selectedBrushIndex == 9) {
                    MagicEditingActivity.this.onBeforeEdit();
                    MagicBrushView.pointCount = 0;
                    MagicEditingActivity.this.historyIds.add(Integer.valueOf(MagicEditingActivity.this.viewId));
                    MagicEditingActivity.snapshotBitmap = MagicEditingActivity.this.captureFrame();
                    MagicEditingActivity.this.previewImageView.setImageBitmap(MagicEditingActivity.snapshotBitmap);
                    MagicEditingActivity.this.magicFrame.invalidate();
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicBrushView = new MagicBrushView(MagicEditingActivity.this);
                    MagicEditingActivity.this.magicFrame.removeView(MagicEditingActivity.this.magicBrushView);
                    MagicEditingActivity.brushBitmap1 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_leaf_1);
                    MagicEditingActivity.brushBitmap2 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_leaf_2);
                    MagicEditingActivity.brushBitmap3 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_leaf_3);
                    MagicEditingActivity.brushBitmap4 = BitmapFactory.decodeResource(MagicEditingActivity.this.getResources(), R.mipmap.ic_leaf_2);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap1, 92, 90, true);
                    MagicEditingActivity.brushBitmap2 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap2, 80, 70, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap3, 85, 75, true);
                    MagicEditingActivity.brushBitmap4 = Bitmap.createScaledBitmap(MagicEditingActivity.brushBitmap4, 92, 92, false);
                    MagicEditingActivity.brushBitmap1 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap1, 0, 0, MagicEditingActivity.brushBitmap1.getWidth(), MagicEditingActivity.brushBitmap1.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.rotationDegrees = MagicEditingActivity.this.randomInRange(0, 12);
                    int rotationAngle10 = MagicEditingActivity.rotationAngles[MagicEditingActivity.rotationDegrees].intValue();
                    MagicEditingActivity.transformMatrix.postRotate(180.0f);
                    MagicEditingActivity.transformMatrix.postRotate(rotationAngle10);
                    MagicEditingActivity.secondaryBrushBitmap = Bitmap.createBitmap(MagicEditingActivity.brushBitmap2, 0, 0, MagicEditingActivity.brushBitmap2.getWidth(), MagicEditingActivity.brushBitmap2.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.brushBitmap3 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap3, 0, 0, MagicEditingActivity.brushBitmap3.getWidth(), MagicEditingActivity.brushBitmap3.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationAngles[MagicEditingActivity.this.randomInRange(0, 12)].intValue());
                    MagicEditingActivity.brushBitmap4 = Bitmap.createBitmap(MagicEditingActivity.brushBitmap4, 0, 0, MagicEditingActivity.brushBitmap4.getWidth(), MagicEditingActivity.brushBitmap4.getHeight(), MagicEditingActivity.transformMatrix, true);
                    MagicEditingActivity.transformMatrix.postRotate(MagicEditingActivity.rotationDegrees);
                    MagicEditingActivity.this.magicFrame.addView(MagicEditingActivity.this.magicBrushView);
                }
            }
        });
    }

    /**
     * Renders stickerFrame, with everything drawn inside it, to a white-backed ARGB_8888 bitmap
     * and hands it to ImageSaver. It then shows the done dialog after a delay, if the save worked.
     */
    public class SaveImageTask extends AsyncTask<Void, Integer, Boolean> {
        /**
         * Modal, non-cancelable dialog shown from onPreExecute until one second after
         * onPostExecute.
         */
        public ProgressDialog progressDialog;

        public SaveImageTask() {
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            super.onPreExecute();
            // The interstitial starts loading at the first save, so it may be ready by the time
            // the done button is pressed.
            if (MagicEditingActivity.this.interstitialAd == null) {
                MagicEditingActivity.this.loadInterstitialAd(MagicEditingActivity.this);
            }
            this.progressDialog = new ProgressDialog(MagicEditingActivity.this);
            this.progressDialog.setMessage("Saving Image");
            this.progressDialog.setIndeterminate(true);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        @Override // android.os.AsyncTask
        public Boolean doInBackground(Void... voids) {
            // Drawing views must happen on the UI thread, so the render and save are posted there.
            // This method returns at once without waiting for them.
            MagicEditingActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bitmap is exactly stickerFrame's current size. Drawing the frame renders
                    // its children, which are the photo views, stickers and text added to it.
                    Bitmap b = Bitmap.createBitmap(MagicEditingActivity.this.stickerFrame.getWidth(), MagicEditingActivity.this.stickerFrame.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(b);
                    // Transparent areas of the frame come out white in the saved image.
                    c.drawColor(Color.WHITE);
                    MagicEditingActivity.this.stickerFrame.draw(c);
                    try {
                        new ImageSaver().save(MagicEditingActivity.this, b);
                    } catch (Throwable th) {
                        th.printStackTrace();
                        // A failed save clears savedPath, which is the value onPostExecute checks
                        // to skip the done dialog.
                        ImageSaver.savedPath = null;
                    }
                }
            });
            // The Boolean result is always null; success is read from ImageSaver.savedPath
            // instead.
            return null;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            // Waits one second before dismissing the progress dialog. The done dialog appears only
            // if a saved path exists.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SaveImageTask.this.progressDialog.dismiss();
                    if (ImageSaver.savedPath != null) {
                        MagicEditingActivity.this.showDoneDialog();
                    }
                }
            }, 1000L);
        }
    }

    /**
     * Opens the share screen with the saved file's path under "FilePath". If no save has
     * completed, savedPath may be null.
     */
    public void openShareScreen() {
        Intent i = new Intent(this, ShareImageActivity.class);
        i.putExtra("FilePath", ImageSaver.savedPath);
        startActivity(i);
    }

    /**
     * Returns a copy of magicFrame's drawing cache, taken as a bitmap of everything drawn in the
     * frame. The copy is made before the cache is disabled, because disabling it drops the cache
     * bitmap. From API 19 on, the copy's config is set to ARGB_8888.
     */
    public final Bitmap captureFrame() {
        this.magicFrame.setDrawingCacheEnabled(true);
        Bitmap frame = Bitmap.createBitmap(this.magicFrame.getDrawingCache());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            frame.setConfig(Bitmap.Config.ARGB_8888);
        }
        this.magicFrame.setDrawingCacheEnabled(false);
        return frame;
    }

    /**
     * Applies the same panel logic as the llMagic case, then loads the default brush through
     * applyRandomMagic. onCreate posts it after layout, so with the static flag at its initial
     * true the brush list opens at startup.
     */
    public final void toggleMagicPanel() {
        this.magicBrushView.setIs_touch("true");
        if (magicPanelHidden) {
            magicPanelHidden = false;
            this.brushListView.setVisibility(View.VISIBLE);
            this.doneButton.setVisibility(View.INVISIBLE);
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.magicIconImageView.setColorFilter(null);
            this.doneButton.setVisibility(View.INVISIBLE);
            this.brushListView.setVisibility(View.INVISIBLE);
            this.clearButton.setVisibility(View.INVISIBLE);
            magicPanelHidden = true;
        }
        brightnessPanelHidden = true;
        this.blurImageView.setColorFilter(null);
        this.blurSeekBar.setVisibility(View.INVISIBLE);
        this.blurPanel.setVisibility(View.INVISIBLE);
        this.blurPanelHidden = true;
        this.stickerImageView.setColorFilter(null);
        textImageView.setColorFilter(null);
        this.brightnessImageView.setColorFilter(null);
        this.effectPanel.setVisibility(View.INVISIBLE);
        this.brightnessPanel.setVisibility(View.INVISIBLE);
        this.magicPanel.setVisibility(View.VISIBLE);
        this.brightPanel.setVisibility(View.GONE);
        applyRandomMagic();
    }

    /**
     * Recycles the static preview bitmap and clears the field. The null check plus clearing lets
     * repeated calls do nothing after the first.
     */
    public final void recyclePreview() {
        if (previewBitmap != null) {
            previewBitmap.recycle();
            previewBitmap = null;
        }
    }

    /**
     * Writes value - 255 into the red, green and blue offsets of the color matrix and applies it
     * to target. For example, value 255 gives offset 0, and value 100 gives -155, which darkens
     * each channel by 155 before clamping. The matrix array is shared, so each call overwrites the
     * last.
     */
    public final void applyBrightness(ImageView target, int value) {
        int delta = value - 255;
        this.colorMatrixValues[4] = delta;
        this.colorMatrixValues[9] = delta;
        this.colorMatrixValues[14] = delta;
        target.setColorFilter(new ColorMatrixColorFilter(this.colorMatrixValues));
    }

    /**
     * Ten icons in list order. Each icon's position is the selectedBrushIndex that picks a branch
     * in setupBrushList, so this order must stay in step with those branches.
     */
    public final void loadBrushIcons() {
        this.brushIconIds = new ArrayList<>();
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_8));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_5));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_1));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_7));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_6));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_3));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_9));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_4));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_2));
        this.brushIconIds.add(Integer.valueOf(R.drawable.ic_magic_brush_10));
    }

    /**
     * True only when an active network exists and is connected or connecting. With no active
     * network, getActiveNetworkInfo returns null, which gives false.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Walks the recorded ids and hides the control handles of each StickerView or StyledTextView
     * still found in stickerFrame. Ids with no matching view are skipped.
     */
    public final void hideStickerControls() {
        for (int i = 0; i < this.stickerViewIds.size(); i++) {
            View view = this.stickerFrame.findViewById(this.stickerViewIds.get(i).intValue());
            if ((view instanceof StickerView) && view != null) {
                ((StickerView) view).setControlItemsHidden(true);
            }
            if ((view instanceof StyledTextView) && view != null) {
                ((StyledTextView) view).setControlItemsHidden(true);
            }
        }
    }

    /**
     * Sets the brush index to 0 and runs the same steps as brush 0 in setupBrushList: reset the
     * counters, record the id, snapshot the frame and rebuild the star stamps with the shared
     * matrix. Only the rotation angles and the id are random.
     */
    public final void applyRandomMagic() {
        selectedBrushIndex = 0;
        MagicBrushView.stepCount = 0;
        MagicBrushView.pointCount = 0;
        this.viewId = new Random().nextInt();
        // Keep the generated id non-negative.
        if (this.viewId < 0) {
            this.viewId -= this.viewId * 2;
        }
        // Always true, since the index was just set to 0, so every call loads the star set.
        if (selectedBrushIndex == 0) {
            onBeforeEdit();
            MagicBrushView.pointCount = 0;
            this.historyIds.add(Integer.valueOf(this.viewId));
            snapshotBitmap = captureFrame();
            this.previewImageView.setImageBitmap(snapshotBitmap);
            this.magicFrame.invalidate();
            this.magicFrame.removeView(this.magicBrushView);
            // As in setupBrushList, this first rotation uses the rotationDegrees left by the
            // previous pick. On a first run that value is 0, unless an earlier instance has
            // already changed the static field.
            transformMatrix.postRotate(rotationDegrees);
            this.magicBrushView = new MagicBrushView(this);
            this.magicFrame.removeView(this.magicBrushView);
            brushBitmap1 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_star_1);
            brushBitmap2 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_star_2);
            brushBitmap3 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_star_3);
            brushBitmap4 = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_star_4);
            brushBitmap1 = Bitmap.createScaledBitmap(brushBitmap1, 92, 100, true);
            brushBitmap2 = Bitmap.createScaledBitmap(brushBitmap2, 80, 70, true);
            brushBitmap3 = Bitmap.createScaledBitmap(brushBitmap3, 85, 75, true);
            brushBitmap4 = Bitmap.createScaledBitmap(brushBitmap4, 80, 70, true);
            brushBitmap1 = Bitmap.createBitmap(brushBitmap1, 0, 0, brushBitmap1.getWidth(), brushBitmap1.getHeight(), transformMatrix, true);
            rotationDegrees = randomInRange(0, 12);
            int rotationAngle = rotationAngles[rotationDegrees].intValue();
            transformMatrix.postRotate(180.0f);
            transformMatrix.postRotate(rotationAngle);
            secondaryBrushBitmap = Bitmap.createBitmap(brushBitmap2, 0, 0, brushBitmap2.getWidth(), brushBitmap2.getHeight(), transformMatrix, true);
            brushBitmap3 = Bitmap.createBitmap(brushBitmap3, 0, 0, brushBitmap3.getWidth(), brushBitmap3.getHeight(), transformMatrix, true);
            transformMatrix.postRotate(rotationAngles[randomInRange(0, 12)].intValue());
            brushBitmap4 = Bitmap.createBitmap(brushBitmap4, 0, 0, brushBitmap4.getWidth(), brushBitmap4.getHeight(), transformMatrix, true);
            transformMatrix.postRotate(rotationDegrees);
            this.magicFrame.addView(this.magicBrushView);
        }
    }

    /**
     * Returns an int from min to max, both included, by drawing nextInt(max - min + 1) and adding
     * min. For example, (0, 12) yields 0 through 12. max must be at least min, or nextInt gets a
     * bound of zero or less and throws.
     */
    public static int randomInRange(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

}

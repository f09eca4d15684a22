/*
 * Hosts the libGDX game view in an Android activity and implements Ads with the Google Mobile Ads
 * SDK. onCreate builds the game view, then setupAds creates the banner, interstitial and rewarded
 * video objects, and only then is the banner laid over the game. Several Ads methods wrap SDK and
 * view work in runOnUiThread, while results reach the game through Gdx.app.postRunnable or the
 * VideoEventListener. The volatile is_video_ad_loaded flag, written by SDK callbacks, lets
 * hasVideoLoaded answer without touching the SDK.
 */
package com.draderel.mathchallenge;

import android.app.Activity;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidLauncher extends AndroidApplication implements Ads, RewardedVideoAdListener {

    /* Video currency support */
    private RewardedVideoAd rewardedVideoAd;
    /**
     * Set true by onRewardedVideoAdLoaded and false by onRewardedVideoAdClosed; volatile because
     * hasVideoLoaded may read it from another thread.
     */
    private volatile boolean is_video_ad_loaded = false;
    /**
     * Optional receiver of rewarded video events; each callback checks it for null, so events
     * before setVideoEventListener are dropped.
     */
    private VideoEventListener vel;

    private AdView banner;

    private InterstitialAd interstitialAd;

    private final static String BANNER_AD_ID = "YOUR_BANNER_AD_UNIT_ID";
    private final static String INTERSTITIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private final static String REWARDED_VIDEO_AD_UNIT_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";

	@Override
	protected void onCreate (Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Main receives this launcher as its Ads implementation; initializeForView returns the
		// view to embed rather than setting content itself.
		View gameView = initializeForView(new Main(this), config);

        // Must precede the layout code below, which adds banner and needs it already created.
        setupAds();

        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(gameView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The banner keeps its own height and is added after the game view, so it is drawn on top
        // at the bottom edge.
        RelativeLayout.LayoutParams params= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layout.addView(banner, params);

        setContentView(layout);
	}

	private void setupAds() {

        banner = new AdView(this);
        // Hidden until showBannerAd, so its black background does not cover the game before an ad
        // is requested.
        banner.setVisibility(View.INVISIBLE);
        banner.setBackgroundColor(Color.BLACK);
        banner.setAdUnitId(BANNER_AD_ID);
        banner.setAdSize(AdSize.SMART_BANNER);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(INTERSTITIAL_UNIT_ID);

        // Every request in this class carries this same extras bundle for the AdMob adapter.
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();

        interstitialAd.loadAd(request);

        setupRewarded();

    }

    /* Banner ads */
    public void showBannerAd() {

        // View and SDK calls must run on the Android UI thread.
        runOnUiThread(new Runnable() {

            public void run() {
                banner.setVisibility(View.VISIBLE);

                Bundle extras = new Bundle();
                extras.putString("npa", "1");
                AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                banner.loadAd(adRequest);
            }

        });

    }

    public boolean isNetworkAvailable() {
        // A network that exists but is not yet connected also counts as unavailable.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null &&
                activeNetwork.isConnected();
    }

    /* Interstitial */
    public void showInterstitialAd(final Runnable then) {

        runOnUiThread(new Runnable() {

            public void run() {

                // Set on every call, so a null then leaves no earlier runnable attached.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        // Posting moves then onto the libGDX thread instead of running it inside
                        // the SDK callback.
                        if (then != null)
                            Gdx.app.postRunnable(then);

                        // Reload
                        Bundle extras = new Bundle();
                        extras.putString("npa", "1");
                        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                        interstitialAd.loadAd(adRequest);

                    }
                });

                if (interstitialAd.isLoaded())
                    interstitialAd.show();
                // Nothing loaded means no close event, so then runs at once.
                else if (then != null)
                    Gdx.app.postRunnable(then);

            }

        });
        }

    /* Rewarded videos */

    public void setVideoEventListener(final VideoEventListener vel) {
        // Replaces any earlier listener; null silences all rewarded video events.
        this.vel = vel;
    }

    /**
     * The result arrives later through onRewardedVideoAdLoaded or onRewardedVideoAdFailedToLoad.
     */
    public void loadRewardedVideoAd() {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        rewardedVideoAd.loadAd(REWARDED_VIDEO_AD_UNIT_ID, request);
    }

    public void setupRewarded() {
        // Registering this class as listener is what makes the rewarded callbacks below fire.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedVideoAd();
    }

    /**
     * A false answer stays false for this call even if the load started here succeeds, so callers
     * must poll again.
     */
    public boolean hasVideoLoaded() {
        if (is_video_ad_loaded)
            return true;

        // We will kick off a load if we can - because we might have tried and failed.
        runOnUiThread(new Runnable() {
            public void run() {
                // Skips a new load when the SDK already holds a loaded ad.
                if (!rewardedVideoAd.isLoaded())
                    loadRewardedVideoAd();
            }
        });
        return false;
    }

    public void showRewardedVideoAd() {
        runOnUiThread(new Runnable() {

            public void run() {
                // With nothing loaded, showing is skipped and a load starts, so a later call can
                // succeed.
                if (rewardedVideoAd.isLoaded())
                    rewardedVideoAd.show();
                else {
                    loadRewardedVideoAd();
                }
            }

        });
    }

    @Override
    public void onRewarded(RewardItem reward) {
        if (vel != null)
            vel.onRewardedEvent(reward.getType(), reward.getAmount());
    }

    @Override
    public void onRewardedVideoAdClosed() {

        // Cleared first so hasVideoLoaded reports false while the next ad loads.
        is_video_ad_loaded = false;

        if (vel != null)
            vel.onRewardedVideoAdClosedEvent();
        // The closed ad is destroyed, then setupRewarded re-registers this listener and starts the
        // next load.
        rewardedVideoAd.destroy(this);
        setupRewarded();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

        if (vel != null)
            vel.onRewardedVideoAdLoadedEvent();
        // Set after notifying the listener, so a listener calling hasVideoLoaded inside
        // onRewardedVideoAdLoadedEvent still sees false.
        is_video_ad_loaded = true;

    }

    /**
     * Failures leave the flag unchanged; hasVideoLoaded and showRewardedVideoAd retry the load on
     * later calls.
     */
    public void onRewardedVideoAdFailedToLoad(int errorCode) {}
    public void onRewardedVideoAdLeftApplication() {}
    public void onRewardedVideoAdOpened() {}
    public void onRewardedVideoStarted() {}
    public void onRewardedVideoCompleted() {}

}

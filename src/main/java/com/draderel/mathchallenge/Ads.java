/*
 * Abstracts ad display and network checks so callers can request banner, interstitial and rewarded
 * video ads.
 */
package com.draderel.mathchallenge;

public interface Ads {

    public boolean isNetworkAvailable();

    public void showBannerAd();
    public void showInterstitialAd(Runnable then);

    public void setVideoEventListener(final VideoEventListener vel);

    void loadRewardedVideoAd();

    public boolean hasVideoLoaded();
    public void showRewardedVideoAd();

}

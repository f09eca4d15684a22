package com.draderel.mathchallenge;

public class RewardedAdHandlers implements VideoEventListener {
    private Ads ads;
    /**
     * These flags are static, so every instance shares them. TransferScreen resets both after use.
     */
    public static boolean closed = false, onRewarded = false;

    public RewardedAdHandlers(Ads ads){
        this.ads = ads;
        ads.setVideoEventListener(this);
    }

    public void showRewAd(){ads.showRewardedVideoAd();}

    @Override
    public void onRewardedVideoAdLoadedEvent() {
    }

    @Override
    public void onRewardedVideoAdClosedEvent() {
        closed = true;
    }

    @Override
    public void onRewardedEvent(String reward_name, int reward_amount) {
        onRewarded = true;
    }
}

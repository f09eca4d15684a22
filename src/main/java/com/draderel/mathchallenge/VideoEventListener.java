/*
 * Callbacks for rewarded video ads: a reward with its type and amount, closing, loading.
 */
package com.draderel.mathchallenge;

public interface VideoEventListener {

    public void onRewardedEvent(String type, int amount);

    public void onRewardedVideoAdClosedEvent();

    public void onRewardedVideoAdLoadedEvent();

}

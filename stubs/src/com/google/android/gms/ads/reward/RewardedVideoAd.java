package com.google.android.gms.ads.reward;

/** Stand-in for the Mobile Ads SDK's rewarded video: no ad is ever served, so it is never loaded. */
public class RewardedVideoAd {
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}

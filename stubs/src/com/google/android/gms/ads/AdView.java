package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/** Stand-in for the Mobile Ads SDK's banner: a plain empty view; a load is never filled. */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Never notifies a listener, since this stub lacks setAdListener, unlike the SDK's AdView.
     */
    public void loadAd(AdRequest adRequest) {
    }
}

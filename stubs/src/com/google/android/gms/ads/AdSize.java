package com.google.android.gms.ads;

/** Stand-in for the Mobile Ads SDK's ad size: only the banner size is used. */
public class AdSize {
    public static final AdSize BANNER = new AdSize();
}

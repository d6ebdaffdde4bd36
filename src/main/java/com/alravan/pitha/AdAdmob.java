package com.alravan.pitha;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for the ad service: the banner container stays empty and no full-screen ad is shown.
 * The screens call it where the ads were shown, so they run unchanged.
 */
public class AdAdmob {

    /**
     * Keeps no reference to activity, and both calls return at once, so screens can call them at
     * any point.
     */
    public AdAdmob(Activity activity) {
    }

    /** Would load a banner into container; shows no ad. */
    public void BannerAd(RelativeLayout container, Activity activity) {
    }

    /** Would show an interstitial; shows no ad. */
    public void FullscreenAd(Activity activity) {
    }
}

// Stand-in for Google Mobile Ads (play-services-ads, not served): loads no ad and reports "no ad".
package com.google.android.gms.ads;

/**
 * The real AdListener also has onAdOpened, onAdClosed and onAdClicked.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

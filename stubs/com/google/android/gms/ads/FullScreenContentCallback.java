// Stand-in for Google Mobile Ads (play-services-ads, not served): loads no ad and reports "no ad".
package com.google.android.gms.ads;

/**
 * The real callback also has onAdShowedFullScreenContent.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}

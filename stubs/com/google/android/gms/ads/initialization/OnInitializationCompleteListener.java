// Stand-in for Google Mobile Ads (play-services-ads, not served): loads no ad and reports "no ad".
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}

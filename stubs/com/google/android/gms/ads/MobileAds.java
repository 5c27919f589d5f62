// Stand-in for Google Mobile Ads (play-services-ads, not served): loads no ad and reports "no ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /** Completes at once on the main thread: there are no ad networks to start. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status passed carries nothing, unlike the real one's adapter status map.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
        }));
    }
}

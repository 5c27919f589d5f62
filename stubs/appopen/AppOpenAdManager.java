// Stand-in for the ads helper library's app-open ad manager (appopen.AppOpenAdManager), not served by any registry.
// It asks the Google Mobile Ads stand-in for an app-open ad, which reports "no ad", so none is ever available.
package appopen;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** Loads and holds one app-open ad. */
public final class AppOpenAdManager {
    private static final String LOG_TAG = "AppOpenAdManager";
    public Application application;
    public AppOpenAd appOpenAd;
    public boolean isLoadingAd;
    public boolean isShowingAd;

    public boolean isAdAvailable() {
        return appOpenAd != null;
    }

    public void loadAd(Context context) {
        // One load at a time, and none while an ad is held.
        if (isLoadingAd || isAdAvailable()) {
            return;
        }
        isLoadingAd = true;
        AppOpenAd.load(context, "", new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                isLoadingAd = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                isLoadingAd = false;
                Log.d(LOG_TAG, "onAdFailedToLoad: " + error.getMessage());
            }
        });
    }
}

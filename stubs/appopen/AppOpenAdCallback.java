// Stand-in for the ads helper library's app-open FullScreenContentCallback (appopen.AppOpenAdCallback), not served by any registry.
package appopen;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listeners.ShowAdCompleteListener;

/** When the shown app-open ad ends (or fails to show), frees it, tells the listener and loads the next. */
public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final Application application;
    public final AppOpenAdManager manager;
    public final ShowAdCompleteListener listener;
    public final Activity activity;

    public AppOpenAdCallback(Application application, AppOpenAdManager manager, ShowAdCompleteListener listener, Activity activity) {
        this.application = application;
        this.manager = manager;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.isShowingAd = false;
        listener.onShowAdComplete();
        manager.loadAd(activity);
    }
}

// Stand-in for the ads helper library's banner loader (BannerAdLoader), not served by any registry.
// It asks the Google Mobile Ads stand-in for a banner, which reports "no ad", so the container stays empty.
package ads;

import android.app.Activity;
import android.widget.FrameLayout;

import com.dallanor.data.RemoteModel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import placement.AdPosition;

/** Loads a banner for one placement into a container. */
public final class BannerAdLoader {
    public final Activity activity;
    public final FrameLayout container;
    // Colours of the placeholder shown while loading; callers set one pair or another.
    public int backgroundColor;
    public int shimmerColor;
    public int textColor;
    public int primaryColor;
    public int secondaryColor;
    public int accentColor;
    public AdPosition position = AdPosition.BOTTOM;

    public BannerAdLoader(Activity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void load(RemoteModel model) {
        // Without a placement there is no ad unit to ask for.
        if (model == null || model.id == null || model.id.isEmpty()) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(model.id);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.removeAllViews();
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadAd(RemoteModel model) {
        load(model);
    }

    public void loadBanner(RemoteModel model) {
        load(model);
    }
}

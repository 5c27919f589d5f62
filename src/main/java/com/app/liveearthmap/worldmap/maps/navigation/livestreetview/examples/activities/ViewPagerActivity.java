package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities;

import app.bindings.ActivityViewPagerBinding;

import app.listeners.ClickHandler;
import app.listeners.TabPageChangeListener;
import app.listeners.TabPagerAdapter;

import app.ui.screens.CameraListFragment;
import app.ui.screens.CategoryFragment;
import app.ui.screens.FavouritesFragment;
import app.ui.screens.LocationListFragment;
import app.ui.screens.MapFragment;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;

import ads.BannerAdLoader;


/**
 * Hosts five tab pages in a ViewPager, with a header title, a tinted tab bar and a bottom banner.
 * Tab clicks arrive through onClick; the two static fields hold the most recently created
 * instance.
 */
public final class ViewPagerActivity extends AppCompatActivity implements View.OnClickListener {
    public ActivityViewPagerBinding binding;
    public FavouritesFragment firstPage;
    public MapFragment secondPage;
    public CameraListFragment thirdPage;
    public CategoryFragment fourthPage;
    public LocationListFragment fifthPage;
    public TabPagerAdapter pagerAdapter;

    /**
     * Both statics are overwritten on every onCreate and nothing in this class clears them. They
     * may refer to an instance that is no longer on screen.
     */
    public static ViewPagerActivity instance;
    public static ViewPagerActivity latestInstance;

    @Override
    public final void onBackPressed() {
        // Any exception from the inherited back handling is swallowed, so a failing back press is
        // dropped instead of crashing the activity.
        try {
            super.onBackPressed();
        }catch (Exception e){

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent; setContentView supplies the layout params afterwards.
        View view = this.getLayoutInflater().inflate(2131558438, null, false);
        // This cast runs before any child lookup, so a wrong root type throws ClassCastException
        // before any missing-view message.
        ConstraintLayout root = (ConstraintLayout) view;
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int missingId = 2131361864;
        FrameLayout adContainer = (FrameLayout) view.findViewById(2131361864);
        if (adContainer != null) {
            missingId = 2131361887;
            // Several LinearLayouts and the card are only checked for presence and not stored in
            // the binding. Five of those LinearLayout IDs are the ones onClick switches on.
            if ((LinearLayout) view.findViewById(2131361887) != null) {
                missingId = 2131361888;
                ImageView firstTabIcon = (ImageView) view.findViewById(2131361888);
                if (firstTabIcon != null) {
                    missingId = 2131361889;
                    TextView firstTabText = (TextView) view.findViewById(2131361889);
                    if (firstTabText != null) {
                        missingId = 2131361912;
                        ImageView headerIcon = (ImageView) view.findViewById(2131361912);
                        if (headerIcon != null) {
                            missingId = 2131361926;
                            if ((LinearLayout) view.findViewById(2131361926) != null) {
                                missingId = 2131361943;
                                if ((LinearLayout) view.findViewById(2131361943) != null) {
                                    missingId = 2131361944;
                                    ImageView fourthTabIcon = (ImageView) view.findViewById(2131361944);
                                    if (fourthTabIcon != null) {
                                        missingId = 2131361945;
                                        TextView fourthTabText = (TextView) view.findViewById(2131361945);
                                        if (fourthTabText != null) {
                                            missingId = 2131362072;
                                            if ((LinearLayout) view.findViewById(2131362072) != null) {
                                                missingId = 2131362073;
                                                ImageView secondTabIcon = (ImageView) view.findViewById(2131362073);
                                                if (secondTabIcon != null) {
                                                    missingId = 2131362074;
                                                    TextView secondTabText = (TextView) view.findViewById(2131362074);
                                                    if (secondTabText != null) {
                                                        missingId = 2131362213;
                                                        if ((MaterialCardView) view.findViewById(2131362213) != null) {
                                                            missingId = 2131362231;
                                                            if ((LinearLayout) view.findViewById(2131362231) != null) {
                                                                missingId = 2131362234;
                                                                ImageView thirdTabIcon = (ImageView) view.findViewById(2131362234);
                                                                if (thirdTabIcon != null) {
                                                                    missingId = 2131362235;
                                                                    TextView thirdTabText = (TextView) view.findViewById(2131362235);
                                                                    if (thirdTabText != null) {
                                                                        missingId = 2131362389;
                                                                        if ((LinearLayout) view.findViewById(2131362389) != null) {
                                                                            missingId = 2131362390;
                                                                            ImageView fifthTabIcon = (ImageView) view.findViewById(2131362390);
                                                                            if (fifthTabIcon != null) {
                                                                                missingId = 2131362391;
                                                                                TextView fifthTabText = (TextView) view.findViewById(2131362391);
                                                                                if (fifthTabText != null) {
                                                                                    missingId = 2131362531;
                                                                                    TextView titleText = (TextView) view.findViewById(2131362531);
                                                                                    if (titleText != null) {
                                                                                        missingId = 2131362540;
                                                                                        if ((LinearLayout) view.findViewById(2131362540) != null) {
                                                                                            missingId = 2131362576;
                                                                                            ViewPager pager = (ViewPager) view.findViewById(2131362576);
                                                                                            if (pager != null) {
                                                                                                // Only the views passed here are reachable through
                                                                                                // binding later. The presence-only checks above
                                                                                                // still make the layout fail fast if those other
                                                                                                // views are removed.
                                                                                                this.binding = new ActivityViewPagerBinding(root, adContainer, firstTabIcon, firstTabText,
                                                                                                        headerIcon, fourthTabIcon, fourthTabText, secondTabIcon, secondTabText,
                                                                                                        thirdTabIcon, thirdTabText, fifthTabIcon, fifthTabText, titleText,
                                                                                                        pager);
                                                                                                this.setContentView(root);

                                                                                                // The statics are assigned only after the content
                                                                                                // view is set, so a failed lookup above leaves them
                                                                                                // pointing at the previous instance.
                                                                                                instance = ViewPagerActivity.this;
                                                                                                latestInstance = ViewPagerActivity.this;


                                                                                                ViewPagerActivity activity = this;
                                                                                                FragmentManager fragmentHost = activity.getSupportFragmentManager();

                                                                                                this.pagerAdapter = new TabPagerAdapter(fragmentHost);
                                                                                                ActivityViewPagerBinding viewBinding = this.binding;

                                                                                                this.firstPage = new FavouritesFragment();
                                                                                                this.secondPage = new MapFragment();
                                                                                                this.thirdPage = new CameraListFragment();
                                                                                                this.fourthPage = new CategoryFragment();
                                                                                                this.fifthPage = new LocationListFragment();

                                                                                                // Pages are added in the order firstPage, thirdPage,
                                                                                                // secondPage, fourthPage, fifthPage. The field
                                                                                                // numbering is not the order of addition, so check
                                                                                                // it against the indexes onClick uses before
                                                                                                // reordering these calls.
                                                                                                TabPagerAdapter firstPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(firstPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.firstPage);
                                                                                                // toString drops any styling spans from the string
                                                                                                // resource, leaving a plain title.
                                                                                                firstPageAdapter.addPage(this.firstPage, this.getResources().getText(2131886114).toString());
                                                                                                TabPagerAdapter secondPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(secondPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.thirdPage);
                                                                                                secondPageAdapter.addPage(this.thirdPage, this.getResources().getText(2131886206).toString());
                                                                                                TabPagerAdapter thirdPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(thirdPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.secondPage);
                                                                                                thirdPageAdapter.addPage(this.secondPage, this.getResources().getText(2131886275).toString());
                                                                                                TabPagerAdapter fourthPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(fourthPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.fourthPage);
                                                                                                fourthPageAdapter.addPage(this.fourthPage, this.getResources().getText(2131886156).toString());
                                                                                                TabPagerAdapter fifthPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(fifthPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.fifthPage);
                                                                                                fifthPageAdapter.addPage(this.fifthPage, this.getResources().getText(2131886447).toString());
                                                                                                ViewPager contentPager = (ViewPager) viewBinding.viewPager;
                                                                                                // The adapter is attached only after all five pages
                                                                                                // are added, so the pager sees the full page count
                                                                                                // from its first layout.
                                                                                                contentPager.setAdapter(this.pagerAdapter);

                                                                                                // A failure anywhere in banner setup is swallowed,
                                                                                                // so the screen still works without the ad. The
                                                                                                // color lookups inside share this guard.
                                                                                                try {
                                                                                                    ActivityViewPagerBinding adBinding = this.binding;
                                                                                                    FrameLayout adFrame = adBinding.adContainer;
                                                                                                    BannerAdLoader bannerAdLoader = new BannerAdLoader(this, adFrame);

                                                                                                    int textColor = getColor(2131099715);
                                                                                                    // Text and background use the same color resource.
                                                                                                    int backgroundColor = getColor(2131099715);

                                                                                                    bannerAdLoader.textColor = textColor;
                                                                                                    bannerAdLoader.backgroundColor = backgroundColor;
                                                                                                    // Remote config may still be null here; the loader
                                                                                                    // then receives null.
                                                                                                    RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
                                                                                                    bannerAdLoader.load(remoteDataModel != null ? remoteDataModel.getAllCams_Screen_Bottom() : null);
                                                                                                } catch (Exception ignored) {}
                                                                                                ActivityViewPagerBinding clickBinding = this.binding;
                                                                                                ((ImageView) clickBinding.headerIcon).setOnClickListener(new ClickHandler(4, this));
                                                                                                ActivityViewPagerBinding listenerBinding = this.binding;
                                                                                                // The listener gets the standard page-change callbacks.
                                                                                                TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);
                                                                                                ViewPager listenedPager = (ViewPager) listenerBinding.viewPager;
                                                                                                listenedPager.addOnPageChangeListener(pageChangeListener);
                                                                                                // This styles the first tab as selected at launch,
                                                                                                // matching the pager's initial item 0. Changing the
                                                                                                // starting page means changing this styling too.
                                                                                                ActivityViewPagerBinding tintBinding = this.binding;
                                                                                                ImageView ima = (ImageView) tintBinding.firstTabIcon;
                                                                                                // Same color resource as the banner colors above.
                                                                                                final int color = this.getApplicationContext().getColor(2131099715);
                                                                                                final PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                                                                                                ima.setColorFilter(color, mode);

                                                                                                ActivityViewPagerBinding backgroundBinding = this.binding;
                                                                                                Drawable background = this.getResources().getDrawable(2131230867);
                                                                                                ((ImageView) backgroundBinding.firstTabIcon).setBackground(background);

                                                                                                ActivityViewPagerBinding labelBinding = this.binding;
                                                                                                int labelColor = this.getResources().getColor(2131099709);
                                                                                                labelBinding.firstTabText.setTextColor(labelColor);
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    /**
     * Each known tab ID moves the pager to a fixed position and shows that page's title. Any other
     * view ID falls through the switch and changes nothing.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNull(view);
        switch (view.getId()) {
            case 2131361887 : {
                ActivityViewPagerBinding bin = this.binding;
                ViewPager pager = (ViewPager) bin.viewPager;
                // Index 0 is the page added first, firstPage.
                pager.setCurrentItem(0);

                ActivityViewPagerBinding bind = this.binding;
                TabPagerAdapter adap = this.pagerAdapter;
                Intrinsics.checkNotNull(adap);
                // The same index is passed to setCurrentItem and titleAt, so the header title
                // always matches the page shown.
                bind.titleText.setText(adap.titleAt(0));
                break;
            }
            case 2131362072 : {
                ActivityViewPagerBinding bin = this.binding;
                ViewPager pager = (ViewPager) bin.viewPager;
                // Index 1 is thirdPage, because it was the second page added.
                pager.setCurrentItem(1);

                ActivityViewPagerBinding bind = this.binding;
                TabPagerAdapter adap = this.pagerAdapter;
                Intrinsics.checkNotNull(adap);
                bind.titleText.setText(adap.titleAt(1));
                break;
            }
            case 2131362231 :{
                ActivityViewPagerBinding bin = this.binding;
                ViewPager pager = (ViewPager) bin.viewPager;
                // Index 2 is secondPage, because it was the third page added.
                pager.setCurrentItem(2);

                ActivityViewPagerBinding bind = this.binding;
                TabPagerAdapter adap = this.pagerAdapter;
                Intrinsics.checkNotNull(adap);
                bind.titleText.setText(adap.titleAt(2));
                break;

            }
            case 2131361943 :{
                ActivityViewPagerBinding bin = this.binding;
                ViewPager pager = (ViewPager) bin.viewPager;
                pager.setCurrentItem(3);

                ActivityViewPagerBinding bind = this.binding;
                TabPagerAdapter adap = this.pagerAdapter;
                Intrinsics.checkNotNull(adap);
                bind.titleText.setText(adap.titleAt(3));
                break;
            }
            case 2131362389:{
                ActivityViewPagerBinding bin = this.binding;
                ViewPager pager = (ViewPager) bin.viewPager;
                pager.setCurrentItem(4);

                ActivityViewPagerBinding bind = this.binding;
                TabPagerAdapter adap = this.pagerAdapter;
                Intrinsics.checkNotNull(adap);
                bind.titleText.setText(adap.titleAt(4));
            }
        }
    }

    /**
     * Runs the inherited back handling directly, skipping the override above that swallows
     * exceptions. If it throws, it is tried once more, and a second exception reaches the caller.
     * instance must not be null.
     */
    public static void invokeBackPressed(ViewPagerActivity instance) {
        try {
            instance.superOnBackPressed();
        }catch (Exception e){
            instance.superOnBackPressed();
        }
    }

    // Calls the inherited back handling, bypassing this class's exception-swallowing override.
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}

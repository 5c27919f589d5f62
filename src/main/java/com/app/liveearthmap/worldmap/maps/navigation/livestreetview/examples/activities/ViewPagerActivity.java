/*
 * Builds a five-tab screen: it inflates the layout, checks that every required child view exists,
 * and fails with the first missing view's resource name. Once all views are found, it fills a
 * TabPagerAdapter with five fragments, attaches the adapter to the ViewPager, starts loading a
 * bottom banner into the ad frame, and marks the first tab as selected. Tab clicks come back
 * through onClick, which moves the pager to the matching index and copies that page's title into
 * the toolbar. The binding and adapter set in onCreate are read by onClick, so clicks are only
 * expected after onCreate has finished.
 */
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

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.levelMeter.LevelApp;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.remote_config.RemoteDataModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentManager;

import ads.BannerAdLoader;


/**
 * The activity is its own View.OnClickListener, so it can be handed to tab views directly; onClick
 * below decides what each tab ID does.
 */
public final class ViewPagerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Stays null until onCreate has found every required view; onClick reads it without a check.
     */
    public ActivityViewPagerBinding binding;
    /**
     * The five page fields are created in onCreate. Their numbering does not match their pager
     * positions, because pages are added in the order first, third, second, fourth, fifth.
     */
    public FavouritesFragment firstPage;
    public MapFragment secondPage;
    public CameraListFragment thirdPage;
    public CategoryFragment fourthPage;
    public LocationListFragment fifthPage;
    public TabPagerAdapter pagerAdapter;

    /**
     * Both static fields point to the activity that most recently finished onCreate successfully.
     * They are not cleared anywhere in this class, so they keep that reference after the activity
     * goes away.
     */
    public static ViewPagerActivity instance;
    public static ViewPagerActivity latestInstance;

    /**
     * Any Exception thrown by the inherited back handling is caught and dropped, so a back press
     * cannot crash this activity through that path.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        }catch (Exception e){

        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated with no parent and not attached, because setContentView attaches the root
        // later; the cast below requires the layout's root to be a ConstraintLayout, otherwise it
        // throws ClassCastException.
        View view = this.getLayoutInflater().inflate(R.layout.activity_view_pager, null, false);
        ConstraintLayout root = (ConstraintLayout) view;
        // Each required child view is looked up in turn; the first missing one is reported by its ID.
        int missingId = R.id.banner_bottom;
        FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.banner_bottom);
        if (adContainer != null) {
            missingId = R.id.tab_first;
            // Some views, such as this tab container, the tab bar, the banner card and the
            // toolbar, are only checked for presence and are not kept in the binding.
            if ((LinearLayout) view.findViewById(R.id.tab_first) != null) {
                missingId = R.id.tab_first_icon;
                ImageView firstTabIcon = (ImageView) view.findViewById(R.id.tab_first_icon);
                if (firstTabIcon != null) {
                    missingId = R.id.tab_first_text;
                    TextView firstTabText = (TextView) view.findViewById(R.id.tab_first_text);
                    if (firstTabText != null) {
                        missingId = R.id.back_button;
                        ImageView headerIcon = (ImageView) view.findViewById(R.id.back_button);
                        if (headerIcon != null) {
                            missingId = R.id.tab_bar;
                            if ((LinearLayout) view.findViewById(R.id.tab_bar) != null) {
                                missingId = R.id.tab_fourth;
                                if ((LinearLayout) view.findViewById(R.id.tab_fourth) != null) {
                                    missingId = R.id.tab_fourth_icon;
                                    ImageView fourthTabIcon = (ImageView) view.findViewById(R.id.tab_fourth_icon);
                                    if (fourthTabIcon != null) {
                                        missingId = R.id.tab_fourth_text;
                                        TextView fourthTabText = (TextView) view.findViewById(R.id.tab_fourth_text);
                                        if (fourthTabText != null) {
                                            missingId = R.id.tab_second;
                                            if ((LinearLayout) view.findViewById(R.id.tab_second) != null) {
                                                missingId = R.id.tab_second_icon;
                                                ImageView secondTabIcon = (ImageView) view.findViewById(R.id.tab_second_icon);
                                                if (secondTabIcon != null) {
                                                    missingId = R.id.tab_second_text;
                                                    TextView secondTabText = (TextView) view.findViewById(R.id.tab_second_text);
                                                    if (secondTabText != null) {
                                                        missingId = R.id.banner_bottom_card;
                                                        if ((MaterialCardView) view.findViewById(R.id.banner_bottom_card) != null) {
                                                            missingId = R.id.tab_third;
                                                            if ((LinearLayout) view.findViewById(R.id.tab_third) != null) {
                                                                missingId = R.id.tab_third_icon;
                                                                ImageView thirdTabIcon = (ImageView) view.findViewById(R.id.tab_third_icon);
                                                                if (thirdTabIcon != null) {
                                                                    missingId = R.id.tab_third_text;
                                                                    TextView thirdTabText = (TextView) view.findViewById(R.id.tab_third_text);
                                                                    if (thirdTabText != null) {
                                                                        missingId = R.id.tab_fifth;
                                                                        if ((LinearLayout) view.findViewById(R.id.tab_fifth) != null) {
                                                                            missingId = R.id.tab_fifth_icon;
                                                                            ImageView fifthTabIcon = (ImageView) view.findViewById(R.id.tab_fifth_icon);
                                                                            if (fifthTabIcon != null) {
                                                                                missingId = R.id.tab_fifth_text;
                                                                                TextView fifthTabText = (TextView) view.findViewById(R.id.tab_fifth_text);
                                                                                if (fifthTabText != null) {
                                                                                    missingId = R.id.toolbar_title;
                                                                                    TextView titleText = (TextView) view.findViewById(R.id.toolbar_title);
                                                                                    if (titleText != null) {
                                                                                        missingId = R.id.toolbar;
                                                                                        if ((LinearLayout) view.findViewById(R.id.toolbar) != null) {
                                                                                            missingId = R.id.view_pager;
                                                                                            ViewPager pager = (ViewPager) view.findViewById(R.id.view_pager);
                                                                                            if (pager != null) {
                                                                                                // The argument order must match the
                                                                                                // ActivityViewPagerBinding constructor; swapping two
                                                                                                // views of the same type, such as two TextViews,
                                                                                                // would compile but wire the wrong view into the
                                                                                                // binding.
                                                                                                this.binding = new ActivityViewPagerBinding(root, adContainer, firstTabIcon, firstTabText,
                                                                                                        headerIcon, fourthTabIcon, fourthTabText, secondTabIcon, secondTabText,
                                                                                                        thirdTabIcon, thirdTabText, fifthTabIcon, fifthTabText, titleText,
                                                                                                        pager);
                                                                                                // Only reached when all nineteen lookups succeeded,
                                                                                                // so the screen is never shown with a partial
                                                                                                // binding.
                                                                                                this.setContentView(root);

                                                                                                // Both static references are set only after the
                                                                                                // content view is in place, so any code reading them
                                                                                                // gets an activity whose binding is already filled.
                                                                                                instance = ViewPagerActivity.this;
                                                                                                latestInstance = ViewPagerActivity.this;


                                                                                                FragmentManager fragmentHost = this.getSupportFragmentManager();

                                                                                                // Pages are managed through the support
                                                                                                // FragmentManager, so the adapter creates and keeps
                                                                                                // the fragments through that manager.
                                                                                                this.pagerAdapter = new TabPagerAdapter(fragmentHost);
                                                                                                ActivityViewPagerBinding viewBinding = this.binding;

                                                                                                // New fragment instances are created on every
                                                                                                // onCreate, including after a configuration change.
                                                                                                this.firstPage = new FavouritesFragment();
                                                                                                this.secondPage = new MapFragment();
                                                                                                this.thirdPage = new CameraListFragment();
                                                                                                this.fourthPage = new CategoryFragment();
                                                                                                this.fifthPage = new LocationListFragment();

                                                                                                // Pager index follows the order of addPage calls:
                                                                                                // FavouritesFragment is 0, CameraListFragment is 1,
                                                                                                // MapFragment is 2, CategoryFragment is 3,
                                                                                                // LocationListFragment is 4. onClick uses these same
                                                                                                // indices, so reordering these calls changes what
                                                                                                // each tab shows.
                                                                                                TabPagerAdapter firstPageAdapter = this.pagerAdapter;
                                                                                                // Kotlin's Intrinsics.checkNotNull throws
                                                                                                // NullPointerException on null; here both values
                                                                                                // were just assigned, so the checks pass.
                                                                                                Intrinsics.checkNotNull(firstPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.firstPage);
                                                                                                // Each title is read from a string resource and
                                                                                                // turned into a String; the adapter later returns it
                                                                                                // through titleAt for the toolbar.
                                                                                                firstPageAdapter.addPage(this.firstPage, this.getResources().getText(R.string.tab_all_cams).toString());
                                                                                                TabPagerAdapter secondPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(secondPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.thirdPage);
                                                                                                secondPageAdapter.addPage(this.thirdPage, this.getResources().getText(R.string.tab_favourites).toString());
                                                                                                TabPagerAdapter thirdPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(thirdPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.secondPage);
                                                                                                thirdPageAdapter.addPage(this.secondPage, this.getResources().getText(R.string.tab_map).toString());
                                                                                                TabPagerAdapter fourthPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(fourthPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.fourthPage);
                                                                                                fourthPageAdapter.addPage(this.fourthPage, this.getResources().getText(R.string.tab_categories).toString());
                                                                                                TabPagerAdapter fifthPageAdapter = this.pagerAdapter;
                                                                                                Intrinsics.checkNotNull(fifthPageAdapter);
                                                                                                Intrinsics.checkNotNull(this.fifthPage);
                                                                                                fifthPageAdapter.addPage(this.fifthPage, this.getResources().getText(R.string.tab_recent).toString());
                                                                                                // The adapter is attached only after all five pages
                                                                                                // are added, so the pager sees the full page count
                                                                                                // from the start.
                                                                                                ViewPager contentPager = (ViewPager) viewBinding.viewPager;
                                                                                                contentPager.setAdapter(this.pagerAdapter);

                                                                                                // Any exception from banner setup is caught and
                                                                                                // ignored, so the tab wiring and highlight code
                                                                                                // below still runs when the ad cannot be set up.
                                                                                                try {
                                                                                                    ActivityViewPagerBinding adBinding = this.binding;
                                                                                                    FrameLayout adFrame = adBinding.adContainer;
                                                                                                    BannerAdLoader bannerAdLoader = new BannerAdLoader(this, adFrame);

                                                                                                    // Both colours come from the same resource, so the
                                                                                                    // banner's text and background are set to the same
                                                                                                    // value.
                                                                                                    int textColor = getColor(R.color.theme_blue);
                                                                                                    int backgroundColor = getColor(R.color.theme_blue);

                                                                                                    bannerAdLoader.textColor = textColor;
                                                                                                    bannerAdLoader.backgroundColor = backgroundColor;
                                                                                                    // The remote config model may not be loaded yet; in
                                                                                                    // that case null is passed to load instead of the
                                                                                                    // bottom-banner value.
                                                                                                    RemoteDataModel remoteDataModel = LevelApp.remoteDataModel;
                                                                                                    bannerAdLoader.load(remoteDataModel != null ? remoteDataModel.getAllCams_Screen_Bottom() : null);
                                                                                                } catch (Exception ignored) {}
                                                                                                ActivityViewPagerBinding clickBinding = this.binding;
                                                                                                ((ImageView) clickBinding.headerIcon).setOnClickListener(new ClickHandler(4, this));
                                                                                                ActivityViewPagerBinding listenerBinding = this.binding;
                                                                                                // The listener gets the standard page-change callbacks.
                                                                                                TabPageChangeListener pageChangeListener = new TabPageChangeListener(this);
                                                                                                ViewPager listenedPager = (ViewPager) listenerBinding.viewPager;
                                                                                                // The listener is added after the adapter is set, so
                                                                                                // it only receives callbacks for a pager that
                                                                                                // already has its five pages.
                                                                                                listenedPager.addOnPageChangeListener(pageChangeListener);
                                                                                                ActivityViewPagerBinding tintBinding = this.binding;
                                                                                                // The ViewPager starts at item 0, so the first tab
                                                                                                // is styled as selected by hand: its icon is tinted
                                                                                                // with SRC_IN, which keeps the icon's shape and
                                                                                                // replaces its colours with theme_blue.
                                                                                                ImageView tabIcon = (ImageView) tintBinding.firstTabIcon;
                                                                                                final int color = this.getApplicationContext().getColor(R.color.theme_blue);
                                                                                                final PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                                                                                                tabIcon.setColorFilter(color, mode);

                                                                                                ActivityViewPagerBinding backgroundBinding = this.binding;
                                                                                                // The selected-tab background drawable goes behind
                                                                                                // the first tab's icon only; the other tabs are left
                                                                                                // with their layout defaults.
                                                                                                Drawable background = this.getResources().getDrawable(R.drawable.tab_selected_bg);
                                                                                                ((ImageView) backgroundBinding.firstTabIcon).setBackground(background);

                                                                                                ActivityViewPagerBinding labelBinding = this.binding;
                                                                                                // The selected-label colour completes the first
                                                                                                // tab's highlighted look together with the tint and
                                                                                                // background above.
                                                                                                int labelColor = this.getResources().getColor(R.color.tab_selected_text);
                                                                                                labelBinding.firstTabText.setTextColor(labelColor);
                                                                                                // This return skips the exception below; reaching
                                                                                                // the code after the nested ifs means some lookup
                                                                                                // returned null.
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
        // getResourceName gives the full package:type/entry name of the first view that was not
        // found, so the message says which layout ID is absent.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onClick(View view) {
        // A null view throws NullPointerException here before any ID is read.
        Intrinsics.checkNotNull(view);
        // Each tab ID maps to a fixed pager index from 0 to 4, in the same order the pages were
        // added in onCreate; IDs not listed here are ignored.
        switch (view.getId()) {
            case R.id.tab_first : {
                ActivityViewPagerBinding pagerBinding = this.binding;
                ViewPager pager = (ViewPager) pagerBinding.viewPager;
                // Moving the pager does not change the toolbar text here, so the title is copied
                // from the adapter at the same index.
                pager.setCurrentItem(0);

                ActivityViewPagerBinding titleBinding = this.binding;
                TabPagerAdapter adapter = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                titleBinding.titleText.setText(adapter.titleAt(0));
                break;
            }
            case R.id.tab_second : {
                ActivityViewPagerBinding pagerBinding = this.binding;
                ViewPager pager = (ViewPager) pagerBinding.viewPager;
                // Index 1 holds the CameraListFragment, the second page added in onCreate.
                pager.setCurrentItem(1);

                ActivityViewPagerBinding titleBinding = this.binding;
                TabPagerAdapter adapter = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                titleBinding.titleText.setText(adapter.titleAt(1));
                break;
            }
            case R.id.tab_third :{
                ActivityViewPagerBinding pagerBinding = this.binding;
                ViewPager pager = (ViewPager) pagerBinding.viewPager;
                // Index 2 holds the MapFragment, the third page added in onCreate.
                pager.setCurrentItem(2);

                ActivityViewPagerBinding titleBinding = this.binding;
                TabPagerAdapter adapter = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                titleBinding.titleText.setText(adapter.titleAt(2));
                break;

            }
            case R.id.tab_fourth :{
                ActivityViewPagerBinding pagerBinding = this.binding;
                ViewPager pager = (ViewPager) pagerBinding.viewPager;
                // Index 3 holds the CategoryFragment.
                pager.setCurrentItem(3);

                ActivityViewPagerBinding titleBinding = this.binding;
                TabPagerAdapter adapter = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                titleBinding.titleText.setText(adapter.titleAt(3));
                break;
            }
            case R.id.tab_fifth:{
                ActivityViewPagerBinding pagerBinding = this.binding;
                ViewPager pager = (ViewPager) pagerBinding.viewPager;
                // Index 4 is the last page, the LocationListFragment; this final case ends the
                // switch, so no break is needed.
                pager.setCurrentItem(4);

                ActivityViewPagerBinding titleBinding = this.binding;
                TabPagerAdapter adapter = this.pagerAdapter;
                Intrinsics.checkNotNull(adapter);
                titleBinding.titleText.setText(adapter.titleAt(4));
            }
        }
    }

    /**
     * Runs the inherited back handling on the given activity and skips this class's onBackPressed
     * override, which swallows exceptions. If the first call throws, it is tried once more, and an
     * exception from that second call reaches the caller.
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

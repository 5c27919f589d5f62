package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;

import databinding.ActivityTranslatorBinding;
import pager.PageChangeListener;

/**
 * Restyles five tabs on each page change. All tabs get the unselected look first, then the one for
 * the new position is highlighted.
 */
public final class TabPageChangeListener implements PageChangeListener {
    public final ViewPagerActivity activity;

    public TabPageChangeListener(ViewPagerActivity viewPagerActivity) {
        this.activity = viewPagerActivity;
    }

    /**
     * The title comes from the adapter's titles list, so a position past its end throws before any
     * restyling.
     */
    public final void onPageSelected(int i2) {
        ActivityTranslatorBinding activityTranslatorBinding = this.activity.binding;
        TabPagerAdapter tabPagerAdapter = this.activity.pagerAdapter;
        // The page title is shown in the hindi view of the binding.
        activityTranslatorBinding.hindi.setText(tabPagerAdapter.titleAt(i2));
        ActivityTranslatorBinding activityTranslatorBinding2 = this.activity.binding;
        ((ImageView) activityTranslatorBinding2.tabIcon0).setColorFilter(this.activity.getApplicationContext().getColor(2131099709), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding3 = this.activity.binding;
        ((ImageView) activityTranslatorBinding3.russian).setColorFilter(this.activity.getApplicationContext().getColor(2131099709), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding4 = this.activity.binding;
        ((ImageView) activityTranslatorBinding4.urdu).setColorFilter(this.activity.getApplicationContext().getColor(2131099709), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding5 = this.activity.binding;
        ((ImageView) activityTranslatorBinding5.italian).setColorFilter(this.activity.getApplicationContext().getColor(2131099709), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding6 = this.activity.binding;
        ((ImageView) activityTranslatorBinding6.chinese).setColorFilter(this.activity.getApplicationContext().getColor(2131099709), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding7 = this.activity.binding;
        activityTranslatorBinding7.arabic.setTextColor(this.activity.getResources().getColor(2131099782));
        ActivityTranslatorBinding activityTranslatorBinding8 = this.activity.binding;
        activityTranslatorBinding8.spanish.setTextColor(this.activity.getResources().getColor(2131099782));
        ActivityTranslatorBinding activityTranslatorBinding9 = this.activity.binding;
        activityTranslatorBinding9.persian.setTextColor(this.activity.getResources().getColor(2131099782));
        ActivityTranslatorBinding activityTranslatorBinding10 = this.activity.binding;
        activityTranslatorBinding10.english.setTextColor(this.activity.getResources().getColor(2131099782));
        ActivityTranslatorBinding activityTranslatorBinding11 = this.activity.binding;
        activityTranslatorBinding11.french.setTextColor(this.activity.getResources().getColor(2131099782));
        ActivityTranslatorBinding activityTranslatorBinding12 = this.activity.binding;
        ((ImageView) activityTranslatorBinding12.tabIcon0).setBackground(this.activity.getResources().getDrawable(2131230869));
        ActivityTranslatorBinding activityTranslatorBinding13 = this.activity.binding;
        ((ImageView) activityTranslatorBinding13.russian).setBackground(this.activity.getResources().getDrawable(2131230869));
        ActivityTranslatorBinding activityTranslatorBinding14 = this.activity.binding;
        ((ImageView) activityTranslatorBinding14.urdu).setBackground(this.activity.getResources().getDrawable(2131230869));
        ActivityTranslatorBinding activityTranslatorBinding15 = this.activity.binding;
        ((ImageView) activityTranslatorBinding15.italian).setBackground(this.activity.getResources().getDrawable(2131230869));
        ActivityTranslatorBinding activityTranslatorBinding16 = this.activity.binding;
        ((ImageView) activityTranslatorBinding16.chinese).setBackground(this.activity.getResources().getDrawable(2131230869));
        // Highlight pass: the icon gets tint 2131099715 and background 2131230867, and its label
        // gets colour 2131099709. Position-to-view pairs are 0 tabIcon0/arabic, 1 russian/spanish,
        // 2 urdu/persian, 3 italian/english, 4 chinese/french.
        if (i2 == 0) {
            ActivityTranslatorBinding activityTranslatorBinding17 = this.activity.binding;
            ((ImageView) activityTranslatorBinding17.tabIcon0).setColorFilter(this.activity.getApplicationContext().getColor(2131099715), PorterDuff.Mode.SRC_IN);
            ActivityTranslatorBinding activityTranslatorBinding18 = this.activity.binding;
            ((ImageView) activityTranslatorBinding18.tabIcon0).setBackground(this.activity.getResources().getDrawable(2131230867));
            ActivityTranslatorBinding activityTranslatorBinding19 = this.activity.binding;
            activityTranslatorBinding19.arabic.setTextColor(this.activity.getResources().getColor(2131099709));
            return;
        }
        if (i2 == 1) {
            ActivityTranslatorBinding activityTranslatorBinding20 = this.activity.binding;
            ((ImageView) activityTranslatorBinding20.russian).setColorFilter(this.activity.getApplicationContext().getColor(2131099715), PorterDuff.Mode.SRC_IN);
            ActivityTranslatorBinding activityTranslatorBinding21 = this.activity.binding;
            ((ImageView) activityTranslatorBinding21.russian).setBackground(this.activity.getResources().getDrawable(2131230867));
            ActivityTranslatorBinding activityTranslatorBinding22 = this.activity.binding;
            activityTranslatorBinding22.spanish.setTextColor(this.activity.getResources().getColor(2131099709));
            return;
        }
        if (i2 == 2) {
            ActivityTranslatorBinding activityTranslatorBinding23 = this.activity.binding;
            ((ImageView) activityTranslatorBinding23.urdu).setColorFilter(this.activity.getApplicationContext().getColor(2131099715), PorterDuff.Mode.SRC_IN);
            ActivityTranslatorBinding activityTranslatorBinding24 = this.activity.binding;
            ((ImageView) activityTranslatorBinding24.urdu).setBackground(this.activity.getResources().getDrawable(2131230867));
            ActivityTranslatorBinding activityTranslatorBinding25 = this.activity.binding;
            activityTranslatorBinding25.persian.setTextColor(this.activity.getResources().getColor(2131099709));
            return;
        }
        if (i2 == 3) {
            ActivityTranslatorBinding activityTranslatorBinding26 = this.activity.binding;
            ((ImageView) activityTranslatorBinding26.italian).setColorFilter(this.activity.getApplicationContext().getColor(2131099715), PorterDuff.Mode.SRC_IN);
            ActivityTranslatorBinding activityTranslatorBinding27 = this.activity.binding;
            ((ImageView) activityTranslatorBinding27.italian).setBackground(this.activity.getResources().getDrawable(2131230867));
            ActivityTranslatorBinding activityTranslatorBinding28 = this.activity.binding;
            activityTranslatorBinding28.english.setTextColor(this.activity.getResources().getColor(2131099709));
            return;
        }
        // Any position outside 0 to 4 leaves every tab in the reset look.
        if (i2 != 4) {
            return;
        }
        ActivityTranslatorBinding activityTranslatorBinding29 = this.activity.binding;
        ((ImageView) activityTranslatorBinding29.chinese).setColorFilter(this.activity.getApplicationContext().getColor(2131099715), PorterDuff.Mode.SRC_IN);
        ActivityTranslatorBinding activityTranslatorBinding30 = this.activity.binding;
        ((ImageView) activityTranslatorBinding30.chinese).setBackground(this.activity.getResources().getDrawable(2131230867));
        ActivityTranslatorBinding activityTranslatorBinding31 = this.activity.binding;
        activityTranslatorBinding31.french.setTextColor(this.activity.getResources().getColor(2131099709));
    }
}

package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;

import androidx.viewpager.widget.ViewPager;

import app.bindings.ActivityViewPagerBinding;

/**
 * Restyles five tabs on each page change. All tabs get the unselected look first, then the one for
 * the new position is highlighted.
 */
public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPagerActivity activity;

    public TabPageChangeListener(ViewPagerActivity viewPagerActivity) {
        this.activity = viewPagerActivity;
    }

    /**
     * The title comes from the adapter's titles list, so a position past its end throws before any
     * restyling.
     */
    @Override
    public final void onPageSelected(int position) {
        ActivityViewPagerBinding activityTranslatorBinding = this.activity.binding;
        TabPagerAdapter tabPagerAdapter = this.activity.pagerAdapter;
        activityTranslatorBinding.titleText.setText(tabPagerAdapter.titleAt(position));
        ActivityViewPagerBinding activityTranslatorBinding2 = this.activity.binding;
        ((ImageView) activityTranslatorBinding2.firstTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding3 = this.activity.binding;
        ((ImageView) activityTranslatorBinding3.secondTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding4 = this.activity.binding;
        ((ImageView) activityTranslatorBinding4.thirdTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding5 = this.activity.binding;
        ((ImageView) activityTranslatorBinding5.fourthTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding6 = this.activity.binding;
        ((ImageView) activityTranslatorBinding6.fifthTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding7 = this.activity.binding;
        activityTranslatorBinding7.firstTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding activityTranslatorBinding8 = this.activity.binding;
        activityTranslatorBinding8.secondTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding activityTranslatorBinding9 = this.activity.binding;
        activityTranslatorBinding9.thirdTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding activityTranslatorBinding10 = this.activity.binding;
        activityTranslatorBinding10.fourthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding activityTranslatorBinding11 = this.activity.binding;
        activityTranslatorBinding11.fifthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding activityTranslatorBinding12 = this.activity.binding;
        ((ImageView) activityTranslatorBinding12.firstTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding activityTranslatorBinding13 = this.activity.binding;
        ((ImageView) activityTranslatorBinding13.secondTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding activityTranslatorBinding14 = this.activity.binding;
        ((ImageView) activityTranslatorBinding14.thirdTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding activityTranslatorBinding15 = this.activity.binding;
        ((ImageView) activityTranslatorBinding15.fourthTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding activityTranslatorBinding16 = this.activity.binding;
        ((ImageView) activityTranslatorBinding16.fifthTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        // Highlight pass: the icon gets tint R.color.theme_blue and background R.drawable.tab_selected_bg, and its label
        // gets colour R.color.tab_selected_text. Position n highlights tab n's icon and label.
        if (position == 0) {
            ActivityViewPagerBinding activityTranslatorBinding17 = this.activity.binding;
            ((ImageView) activityTranslatorBinding17.firstTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding activityTranslatorBinding18 = this.activity.binding;
            ((ImageView) activityTranslatorBinding18.firstTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding activityTranslatorBinding19 = this.activity.binding;
            activityTranslatorBinding19.firstTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        if (position == 1) {
            ActivityViewPagerBinding activityTranslatorBinding20 = this.activity.binding;
            ((ImageView) activityTranslatorBinding20.secondTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding activityTranslatorBinding21 = this.activity.binding;
            ((ImageView) activityTranslatorBinding21.secondTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding activityTranslatorBinding22 = this.activity.binding;
            activityTranslatorBinding22.secondTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        if (position == 2) {
            ActivityViewPagerBinding activityTranslatorBinding23 = this.activity.binding;
            ((ImageView) activityTranslatorBinding23.thirdTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding activityTranslatorBinding24 = this.activity.binding;
            ((ImageView) activityTranslatorBinding24.thirdTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding activityTranslatorBinding25 = this.activity.binding;
            activityTranslatorBinding25.thirdTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        if (position == 3) {
            ActivityViewPagerBinding activityTranslatorBinding26 = this.activity.binding;
            ((ImageView) activityTranslatorBinding26.fourthTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding activityTranslatorBinding27 = this.activity.binding;
            ((ImageView) activityTranslatorBinding27.fourthTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding activityTranslatorBinding28 = this.activity.binding;
            activityTranslatorBinding28.fourthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        // Any position outside 0 to 4 leaves every tab in the reset look.
        if (position != 4) {
            return;
        }
        ActivityViewPagerBinding activityTranslatorBinding29 = this.activity.binding;
        ((ImageView) activityTranslatorBinding29.fifthTabIcon).setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding activityTranslatorBinding30 = this.activity.binding;
        ((ImageView) activityTranslatorBinding30.fifthTabIcon).setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
        ActivityViewPagerBinding activityTranslatorBinding31 = this.activity.binding;
        activityTranslatorBinding31.fifthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
    }
}

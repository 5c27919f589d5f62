/*
 * Keeps a five-tab bar in ViewPagerActivity in step with its pager. On each page selection it sets
 * the title from the activity's TabPagerAdapter. It then resets all five tab icons and labels to
 * the unselected look and highlights only the tab at the new position. The activity's binding and
 * pagerAdapter fields are read on every call, so both must be set before the first page change is
 * reported.
 */
package app.listeners;

import android.graphics.PorterDuff;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.ViewPagerActivity;

import androidx.viewpager.widget.ViewPager;

import app.bindings.ActivityViewPagerBinding;

public final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    /**
     * Read on every call rather than cached, so a replaced binding or adapter on the activity
     * takes effect on the next selection.
     */
    public final ViewPagerActivity activity;

    public TabPageChangeListener(ViewPagerActivity viewPagerActivity) {
        this.activity = viewPagerActivity;
    }

    /**
     * Runs in two passes, reset then highlight. The order matters: without the reset, the
     * previously selected tab would keep its highlight next to the new one.
     */
    @Override
    public final void onPageSelected(int position) {
        ActivityViewPagerBinding binding = this.activity.binding;
        TabPagerAdapter tabPagerAdapter = this.activity.pagerAdapter;
        // titleAt reads the adapter's titles list, so a position with no title throws
        // IndexOutOfBoundsException; with three pages added, position 3 fails here before any tab
        // is restyled.
        binding.titleText.setText(tabPagerAdapter.titleAt(position));
        ActivityViewPagerBinding binding2 = this.activity.binding;
        // In the reset pass every icon is tinted with R.color.tab_selected_text, while labels get
        // R.color.tab_unselected_text. Icon colours come from Context.getColor and label colours
        // from Resources.getColor.
        binding2.firstTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding3 = this.activity.binding;
        binding3.secondTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding4 = this.activity.binding;
        binding4.thirdTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding5 = this.activity.binding;
        binding5.fourthTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding6 = this.activity.binding;
        binding6.fifthTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.tab_selected_text), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding7 = this.activity.binding;
        // Each of the five labels is reset, including the one about to be highlighted.
        binding7.firstTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding binding8 = this.activity.binding;
        binding8.secondTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding binding9 = this.activity.binding;
        binding9.thirdTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding binding10 = this.activity.binding;
        binding10.fourthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding binding11 = this.activity.binding;
        binding11.fifthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_unselected_text));
        ActivityViewPagerBinding binding12 = this.activity.binding;
        // getDrawable is called once per view, so each icon gets its own background Drawable on
        // every selection.
        binding12.firstTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding binding13 = this.activity.binding;
        binding13.secondTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding binding14 = this.activity.binding;
        binding14.thirdTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding binding15 = this.activity.binding;
        binding15.fourthTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        ActivityViewPagerBinding binding16 = this.activity.binding;
        binding16.fifthTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected_bg));
        // Highlight pass: the icon gets tint R.color.theme_blue and background R.drawable.tab_selected_bg, and its label
        // gets colour R.color.tab_selected_text. Position n highlights tab n's icon and label.
        if (position == 0) {
            ActivityViewPagerBinding binding17 = this.activity.binding;
            binding17.firstTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding binding18 = this.activity.binding;
            binding18.firstTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding binding19 = this.activity.binding;
            binding19.firstTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            // Each matched position returns at once, so at most one tab is highlighted.
            return;
        }
        if (position == 1) {
            ActivityViewPagerBinding binding20 = this.activity.binding;
            binding20.secondTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding binding21 = this.activity.binding;
            binding21.secondTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding binding22 = this.activity.binding;
            binding22.secondTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        if (position == 2) {
            ActivityViewPagerBinding binding23 = this.activity.binding;
            binding23.thirdTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding binding24 = this.activity.binding;
            binding24.thirdTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding binding25 = this.activity.binding;
            binding25.thirdTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        if (position == 3) {
            ActivityViewPagerBinding binding26 = this.activity.binding;
            binding26.fourthTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
            ActivityViewPagerBinding binding27 = this.activity.binding;
            binding27.fourthTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
            ActivityViewPagerBinding binding28 = this.activity.binding;
            binding28.fourthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
            return;
        }
        // A position outside 0 to 4, such as 5, leaves all five tabs in the reset look with none
        // highlighted.
        if (position != 4) {
            return;
        }
        ActivityViewPagerBinding binding29 = this.activity.binding;
        binding29.fifthTabIcon.setColorFilter(this.activity.getApplicationContext().getColor(R.color.theme_blue), PorterDuff.Mode.SRC_IN);
        ActivityViewPagerBinding binding30 = this.activity.binding;
        binding30.fifthTabIcon.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_selected_bg));
        ActivityViewPagerBinding binding31 = this.activity.binding;
        binding31.fifthTabText.setTextColor(this.activity.getResources().getColor(R.color.tab_selected_text));
    }
}

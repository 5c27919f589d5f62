/*
 * Supplies pages and their titles to a ViewPager from two lists filled together by addPage. Index
 * n of each list belongs to the same page: getItem and getCount read the fragments, and titleAt
 * reads the titles.
 */
package app.listeners;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter with parallel fragments and titles lists. FragmentPagerAdapter attaches and
 * detaches the pages.
 */
public final class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes only from this list, so every index below getCount must also exist in
     * titles for titleAt.
     */
    public final ArrayList<Fragment> fragments;
    public final ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragments = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    @Override
    public final Fragment getItem(int position) {
        // A position at or beyond the number of added pages throws IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return this.fragments.size();
    }

    /**
     * Adding the fragment and title together keeps both lists the same length; pages appear in the
     * order they are added.
     */
    public final void addPage(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }

    /**
     * Used by TabPageChangeListener to set the title shown for the selected page.
     */
    public final CharSequence titleAt(int position) {
        return this.titles.get(position);
    }
}

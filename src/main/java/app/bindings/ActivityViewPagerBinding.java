/*
 * Holds the hub screen's views as plain fields so callers reach them without lookups. The
 * constructor only stores what it is given and checks nothing, so a null passed in stays null in
 * its field. The five tabs are each an icon and a label. The pair with a given ordinal goes with
 * the pager page of the same index, so tab state is kept in step by updating both views of that
 * ordinal together.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

/**
 * View binding of layout activity_view_pager: the hub's header, five tabs, pager and
 * bottom banner. Tab n's icon and label belong to pager page n (first = page 0).
 */
public final class ActivityViewPagerBinding {
    /**
     * Root of the layout; every other field is a view inside it.
     */
    public final ConstraintLayout root;
    /**
     * Container for the bottom banner.
     */
    public final FrameLayout adContainer;
    public final ImageView firstTabIcon;
    public final TextView firstTabText;
    public final ImageView headerIcon;
    public final ImageView fourthTabIcon;
    public final TextView fourthTabText;
    public final ImageView secondTabIcon;
    public final TextView secondTabText;
    public final ImageView thirdTabIcon;
    public final TextView thirdTabText;
    public final ImageView fifthTabIcon;
    public final TextView fifthTabText;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * The argument order is not grouped by tab (header icon and fourth tab come before second and
     * third), so callers must follow this exact order; same-typed views swapped by mistake still
     * compile.
     */
    public ActivityViewPagerBinding(ConstraintLayout root, FrameLayout adContainer, ImageView firstTabIcon, TextView firstTabText,
                                    ImageView headerIcon, ImageView fourthTabIcon, TextView fourthTabText, ImageView secondTabIcon,
                                    TextView secondTabText, ImageView thirdTabIcon, TextView thirdTabText, ImageView fifthTabIcon,
                                    TextView fifthTabText, TextView titleText, ViewPager viewPager) {
        this.root = root;
        this.adContainer = adContainer;
        this.firstTabIcon = firstTabIcon;
        this.firstTabText = firstTabText;
        this.headerIcon = headerIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.fourthTabText = fourthTabText;
        this.secondTabIcon = secondTabIcon;
        this.secondTabText = secondTabText;
        this.thirdTabIcon = thirdTabIcon;
        this.thirdTabText = thirdTabText;
        this.fifthTabIcon = fifthTabIcon;
        this.fifthTabText = fifthTabText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}

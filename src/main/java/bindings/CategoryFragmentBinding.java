/*
 * Inflates fragment_category and wraps its root, its top banner container and its list. Both
 * inflate overloads end in bind, which alone does the cast and the id lookups.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

/**
 * View binding of layout fragment_category.
 */
public final class CategoryFragmentBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    public CategoryFragmentBinding(LinearLayout root, FrameLayout adContainer, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching, for when the caller adds the root later.
     */
    public static CategoryFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_category, parent, attachToParent);
        return bind(view);
    }

    public static CategoryFragmentBinding bind(View view) {
        // adContainer is the view with id banner_top. A missing id gives a null field; a root of
        // another type throws ClassCastException.
        return new CategoryFragmentBinding((LinearLayout) view, view.findViewById(R.id.banner_top), view.findViewById(R.id.recycler_view));
    }
}

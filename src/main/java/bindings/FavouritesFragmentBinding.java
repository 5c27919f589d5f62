/*
 * Inflates fragment_favourites and wraps its root, its top banner container and its list. Both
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
 * View binding of layout fragment_favourites.
 */
public final class FavouritesFragmentBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final RecyclerView recyclerView;

    public FavouritesFragmentBinding(LinearLayout root, FrameLayout adContainer, RecyclerView recyclerView) {
        this.root = root;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching, for when the caller adds the root later.
     */
    public static FavouritesFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FavouritesFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_favourites, parent, attachToParent);
        return bind(view);
    }

    public static FavouritesFragmentBinding bind(View view) {
        // adContainer is the view with id banner_top. A missing id gives a null field; a root
        // other than a LinearLayout throws ClassCastException.
        return new FavouritesFragmentBinding((LinearLayout) view, view.findViewById(R.id.banner_top), view.findViewById(R.id.recycler_view));
    }
}

/*
 * Inflates fragment_location and wraps its root and list. Both inflate overloads end in bind,
 * which alone does the cast and the id lookup.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

/**
 * View binding of layout fragment_location.
 */
public final class LocationFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public LocationFragmentBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    /**
     * Inflates with no parent and without attaching, for when the caller adds the root later.
     */
    public static LocationFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LocationFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_location, parent, attachToParent);
        return bind(view);
    }

    public static LocationFragmentBinding bind(View view) {
        // The cast throws if the root is not a LinearLayout; a missing recycler_view id leaves
        // recyclerView null.
        return new LocationFragmentBinding((LinearLayout) view, view.findViewById(R.id.recycler_view));
    }
}

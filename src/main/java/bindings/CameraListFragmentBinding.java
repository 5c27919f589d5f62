/*
 * Inflates fragment_camera_list and wraps its root and list. The one-argument inflate uses no
 * parent. The three-argument inflate inflates the layout and hands the view to bind, which does
 * the cast and the id lookup.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

/**
 * View binding of layout fragment_camera_list.
 */
public final class CameraListFragmentBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    public CameraListFragmentBinding(LinearLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static CameraListFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CameraListFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_camera_list, parent, attachToParent);
        return bind(view);
    }

    public static CameraListFragmentBinding bind(View view) {
        // The cast throws ClassCastException if the layout root is not a LinearLayout; a missing
        // recycler_view id leaves recyclerView null.
        return new CameraListFragmentBinding((LinearLayout) view, view.findViewById(R.id.recycler_view));
    }
}

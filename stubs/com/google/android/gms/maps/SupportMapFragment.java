// Stand-in for Google Play services maps' SupportMapFragment (play-services-maps needs the Google Play services app).
// A real androidx Fragment, so layouts and findFragmentById find it; it draws no map and hands its one GoogleMap
// stand-in to each getMapAsync caller.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    /** Calls the callback back on the main thread with this fragment's map, as the real one does. */
    public void getMapAsync(OnMapReadyCallback callback) {
        // There is no main-thread check here, while the real getMapAsync throws when it is called
        // off the main thread.
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}

/*
 * Runs when the heart on a favourites grid cell is tapped. It first looks for the row's bind-time
 * index in the adapter's selectedPositions. If the index is there, it shows the "already exists"
 * toast and stops. Otherwise it calls onFavoriteChanged on the adapter's PositionListener and
 * tints the heart light red. It uses the adapter's shared favorited and position fields as scratch
 * state, overwriting both on every tap.
 */
package app.ui;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import java.util.ArrayList;

/**
 * Handles a tap on a grid heart for the row bound at position.
 */
public final class FavoriteClickListener implements View.OnClickListener {
    public final FavoriteGridAdapter adapter;
    public final int position;
    public final FavoriteViewHolder holder;

    public FavoriteClickListener(FavoriteGridAdapter adapter, int position, FavoriteViewHolder holder) {
        this.adapter = adapter;
        // This is the index passed to onBindViewHolder, not a live adapter position, so it can be
        // stale if rows move after binding.
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        FavoriteGridAdapter gridAdapter = this.adapter;
        // favorited is reset before the scan, so a value left by an earlier tap on another row
        // cannot leak into this check.
        gridAdapter.favorited = false;
        gridAdapter.position = this.position;
        ArrayList selectedPositions = gridAdapter.selectedPositions;
        try {
            int count = selectedPositions.size();
            // The list can hold the same index more than once; any match sets favorited to true.
            // An exception during the scan is swallowed and leaves favorited false, so the row is
            // treated as not yet a favourite.
            for (int i = 0; i < count; i++) {
                Integer num = (Integer) selectedPositions.get(i);
                if (num != null && num.intValue() == gridAdapter.position) {
                    gridAdapter.favorited = true;
                }
            }
        } catch (Exception ignored) {
        }
        boolean favorited;
        Context context;
        try {
            favorited = gridAdapter.favorited;
            context = gridAdapter.context;
            if (favorited) {
                Toast.makeText(context, context.getResources().getText(R.string.toast_msg_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            PositionListener listener = gridAdapter.listener;
            try {
                if (listener != null) {
                    // With no listener set, no callback is made but the heart is still tinted.
                    listener.onFavoriteChanged(gridAdapter.position);
                }
                Log.e("positionCheck", "=" + gridAdapter.position + "++++++++++++");
                // The tint shares a try with the callback, so if onFavoriteChanged throws, the
                // heart is not tinted.
                this.holder.favoriteView.setColorFilter(context.getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }
}

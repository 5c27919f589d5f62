/*
 * Holds the title, image and heart views of a favourites grid cell and registers itself as their
 * click handler. On any tap it stores the holder's current adapter position in the adapter. It
 * forwards only image taps to the adapter's PositionListener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import androidx.recyclerview.widget.RecyclerView;

public final class FavoriteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final FavoriteGridAdapter adapter;
    public final ImageView imageView;
    public final TextView titleView;
    public final ImageView favoriteView;

    public FavoriteViewHolder(FavoriteGridAdapter favoriteGridAdapter, View view) {
        super(view);
        this.adapter = favoriteGridAdapter;
        this.titleView = view.findViewById(R.id.title);
        this.imageView = view.findViewById(R.id.image);
        this.favoriteView = view.findViewById(R.id.favorite);
        this.imageView.setOnClickListener(this);
        // onBindViewHolder replaces this listener with a FavoriteClickListener, so once a cell is
        // bound, heart taps do not reach this holder.
        this.favoriteView.setOnClickListener(this);
    }

    /**
     * Passes the row's own adapter position. Only image taps are forwarded, through
     * onItemClicked.
     */
    @Override
    public void onClick(View view) {
        FavoriteGridAdapter favoriteGridAdapter = this.adapter;
        // getAdapterPosition can be NO_POSITION (-1) during a list update, and that value is
        // passed on unchanged.
        favoriteGridAdapter.position = getAdapterPosition();
        if (view.getId() == R.id.image) {
            PositionListener listener = favoriteGridAdapter.listener;
            if (listener != null) {
                int position = favoriteGridAdapter.position;
                listener.onItemClicked(position);
            }
        }
    }
}

package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.LiveVideoActivity;

import androidx.fragment.app.Fragment;

import model.FavouriteItem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Video grid cell. The whole item view is the click target.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final UserListAdapter adapter;
    public final ImageView thumbnailView;
    public final TextView titleView;
    public final ImageView imageView;
    public final ImageView favoriteView;

    public VideoViewHolder(UserListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.video_title);
        imageView = view.findViewById(R.id.video_image);
        favoriteView = view.findViewById(R.id.favorite_remove);
        thumbnailView = view.findViewById(R.id.thumbnail);
        view.setOnClickListener(this);
    }

    /**
     * Opens LiveVideoActivity with the video id and the "recent" type of the item at the current
     * adapter position. Nothing happens while the adapter has no host fragment or the item has no
     * position (the list is being updated).
     */
    @Override
    public void onClick(View view) {
        UserListAdapter userListAdapter = adapter;
        Fragment fragment = userListAdapter.hostFragment;
        if (fragment != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = getAdapterPosition();
            FavouriteItem item = (FavouriteItem) userListAdapter.items.get(position);

            Intent intent = new Intent(fragment.requireContext(), LiveVideoActivity.class);
            intent.putExtra("video_id", item.videoId);
            intent.putExtra("recent", item.recentType);
            fragment.startActivity(intent);

        }
    }
}

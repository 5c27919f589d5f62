/*
 * Binds the saved-favourites list from a List of FavouriteItem. Each row gets a title from
 * SplashActivity's static id and title lists chosen by the item's recentType, and a thumbnail
 * loaded with Glide from a URL built from its video id. Its remove button opens ItemClickHandler's
 * confirmation in mode 2. Row taps are handled by VideoViewHolder, which uses hostFragment to
 * start playback.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.screens.CameraListFragment;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;

import androidx.recyclerview.widget.RecyclerView;

public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List items;
    public CameraListFragment hostFragment;
    /**
     * Fixed at 1 in the constructor, so every bind shows the remove button and hides
     * thumbnailView.
     */
    public final int viewType;

    public UserListAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = list;
        this.viewType = 1;
    }

    @Override

    public final int getItemCount() {
        return items.size();
    }

    @Override

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        int type = this.viewType;
        ImageView thumbnailView = videoViewHolder.thumbnailView;
        ImageView favoriteView = videoViewHolder.favoriteView;
        if (type == 1) {
            favoriteView.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.GONE);
        } else {
            favoriteView.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
        }
        // Mode 2 reaches ItemClickHandler's default branch, with this bind-time position.
        favoriteView.setOnClickListener(new ItemClickHandler(this, position, 2));
        // A null recentType fails both areEqual checks and falls through to the last branch.
        String recentType = ((FavouriteItem) items.get(position)).recentType;


        TextView titleView = videoViewHolder.titleView;
        // Titles come from parallel static lists: "1313" matches against videoIds and shows
        // landmarkNames, and every other type uses liveCamIds and liveCamTitles. Each list must be
        // non-null, or checkNotNull throws. If several entries match, the last one wins. With no
        // match, a recycled view keeps its previous title.
        if (Intrinsics.areEqual(recentType, "1213")) {
            List ids = SplashActivity.liveCamIds;
            Intrinsics.checkNotNull(ids);
            for (int i = 0, count = ids.size(); i < count; i++) {
                // Example: if the item's videoId equals ids.get(2), the title becomes the title
                // list's entry at index 2. That list must therefore be at least as long as the id
                // list wherever a match can occur.
                String videoId = ((FavouriteItem) items.get(position)).videoId;
                List idList = SplashActivity.liveCamIds;
                Intrinsics.checkNotNull(idList);
                if (Intrinsics.areEqual(videoId, idList.get(i))) {
                    List names = SplashActivity.liveCamTitles;
                    Intrinsics.checkNotNull(names);
                    StringBuilder title = new StringBuilder();
                    title.append((String) names.get(i));
                    titleView.setText(title.toString());
                }
            }
        } else if (Intrinsics.areEqual(recentType, "1313")) {
            List ids = SplashActivity.videoIds;
            Intrinsics.checkNotNull(ids);
            for (int i = 0, count = ids.size(); i < count; i++) {
                String videoId = ((FavouriteItem) items.get(position)).videoId;
                List idList = SplashActivity.videoIds;
                Intrinsics.checkNotNull(idList);
                if (Intrinsics.areEqual(videoId, idList.get(i))) {
                    List names = SplashActivity.landmarkNames;
                    Intrinsics.checkNotNull(names);
                    StringBuilder title = new StringBuilder();
                    title.append((String) names.get(i));
                    titleView.setText(title.toString());
                }
            }
        } else {
            List ids = SplashActivity.liveCamIds;
            Intrinsics.checkNotNull(ids);
            for (int i = 0, count = ids.size(); i < count; i++) {
                String videoId = ((FavouriteItem) items.get(position)).videoId;
                List idList = SplashActivity.liveCamIds;
                Intrinsics.checkNotNull(idList);
                if (Intrinsics.areEqual(videoId, idList.get(i))) {
                    List names = SplashActivity.liveCamTitles;
                    Intrinsics.checkNotNull(names);
                    StringBuilder title = new StringBuilder();
                    title.append((String) names.get(i));
                    titleView.setText(title.toString());
                }
            }
        }

        // The URL is the video id placed between a fixed image-host prefix and "/0.jpg"; a null id
        // is inserted as the text "null".
        String url = "https://img.youtube.com/vi/" + ((FavouriteItem) items.get(position)).videoId + "/0.jpg";
        // Glide.with(context) links the request to that context's lifecycle, and into replaces any
        // earlier load on the same image view.
        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        requestManager.asDrawable().load(url).into(videoViewHolder.imageView);
    }

    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, whatever its view type, uses the single grid_item layout.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        Intrinsics.checkNotNull(view);

        return new VideoViewHolder(this, view);
    }
}

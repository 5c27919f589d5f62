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

/**
 * Lists favourite videos. viewType is fixed at 1, so every row shows the remove icon and hides the
 * thumbnail overlay.
 */
public final class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List items;
    public CameraListFragment userViewModel;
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
        int dataD = this.viewType;
        ImageView thumbnailView = videoViewHolder.thumbnailView;
        ImageView favoriteView = videoViewHolder.favoriteView;
        if (dataD == 1) {
            favoriteView.setVisibility(View.VISIBLE);
            thumbnailView.setVisibility(View.GONE);
        } else {
            favoriteView.setVisibility(View.GONE);
            thumbnailView.setVisibility(View.VISIBLE);
        }
        // A new handler is attached on every bind, capturing the bound position. Mode 2 opens the
        // favourite-removal dialog.
        favoriteView.setOnClickListener(new ItemClickHandler(this, position, 2));
        String token = ((FavouriteItem) items.get(position)).recentType;


        TextView string = videoViewHolder.titleView;
        // Titles come from parallel static lists: "1313" matches against videoIds and shows
        // landmarkNames, and every other type uses spareItems and extraItems. Each list must be
        // non-null, or checkNotNull throws. If several entries match, the last one wins. With no
        // match, a recycled view keeps its previous title.
        if (Intrinsics.areEqual(token, "1213")) {
            List arraySpareTemp = SplashActivity.spareItems;
            Intrinsics.checkNotNull(arraySpareTemp);
            for (int i = 0, arraySpareTempSize = arraySpareTemp.size(); i < arraySpareTempSize; i++) {
                String videoId = ((FavouriteItem) items.get(position)).videoId;
                List arrayList = SplashActivity.spareItems;
                Intrinsics.checkNotNull(arrayList);
                if (Intrinsics.areEqual(videoId, arrayList.get(i))) {
                    List arraySpareTemp2 = SplashActivity.extraItems;
                    Intrinsics.checkNotNull(arraySpareTemp2);
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append((String) arraySpareTemp2.get(i));
                    string.setText(sb2.toString());
                }
            }
        } else if (Intrinsics.areEqual(token, "1313")) {
            List array = SplashActivity.videoIds;
            Intrinsics.checkNotNull(array);
            for (int i = 0, arraySpareSize = array.size(); i < arraySpareSize; i++) {
                String videoId = ((FavouriteItem) items.get(position)).videoId;
                List array2 = SplashActivity.videoIds;
                Intrinsics.checkNotNull(array2);
                if (Intrinsics.areEqual(videoId, array2.get(i))) {
                    List array3 = SplashActivity.landmarkNames;
                    Intrinsics.checkNotNull(array3);
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append((String) array3.get(i));
                    string.setText(sb3.toString());
                }
            }
        } else {
            List arrayTemp = SplashActivity.spareItems;
            Intrinsics.checkNotNull(arrayTemp);
            for (int i = 0, arrayTempSize = arrayTemp.size(); i < arrayTempSize; i++) {
                String videoId2 = ((FavouriteItem) items.get(position)).videoId;
                List arrayList = SplashActivity.spareItems;
                Intrinsics.checkNotNull(arrayList);
                if (Intrinsics.areEqual(videoId2, arrayList.get(i))) {
                    List arraySpareTemp = SplashActivity.extraItems;
                    Intrinsics.checkNotNull(arraySpareTemp);
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append((String) arraySpareTemp.get(i));
                    string.setText(sb4.toString());
                }
            }
        }

        // The thumbnail URL is built from the video id, and Glide loads it into the row's image
        // view.
        String url = "https://img.youtube.com/vi/" + ((FavouriteItem) items.get(position)).videoId + "/0.jpg";
        RequestManager requestManager = Glide.with(context);
        requestManager.getClass();
        requestManager.asDrawable().load(url).into(videoViewHolder.imageView);
    }

    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = inflater;
        View inflate = layoutInflater.inflate(R.layout.grid_item, parent, false);
        Intrinsics.checkNotNull(inflate);

        return new VideoViewHolder(this, inflate);
    }
}

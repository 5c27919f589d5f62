/*
 * Recycler adapter over a list of UserRequest rows. onCreateViewHolder inflates grid_item into a
 * RequestViewHolder. onBindViewHolder fills it with a title looked up in SplashActivity's parallel
 * lists and a thumbnail loaded by Glide. Both click listeners capture this adapter and the row
 * position, so ItemClickHandler can read and flip clickEnabled and reach items. The list is kept
 * by reference, so changes made to it show after a notify call.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.SplashActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.UserRequest;

/**
 * Lists recently played videos (user_table). A row tap replays its video through ItemClickHandler
 * mode 1, the remove icon asks through mode 0. clickEnabled blocks taps while either is under way;
 * DelayedRunnable 4, ConfirmClickListener and DialogClickListener 1 set it back.
 */
public final class UserRequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final Context context;
    public final List items;
    /**
     * Shared gate for both kinds of tap; it starts true so the first tap is accepted.
     */
    public boolean clickEnabled = true;

    /**
     * Keeps the given list itself, not a copy; the inflater comes from the same context later used
     * for Glide.
     */
    public UserRequestAdapter(Context context, List list) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RequestViewHolder requestViewHolder = (RequestViewHolder) holder;
        UserRequest request = (UserRequest) items.get(position);
        // Every row shows the remove icon and hides the thumbnail view; the picture goes into
        // imageView instead.
        requestViewHolder.favoriteView.setVisibility(View.VISIBLE);
        requestViewHolder.thumbnailView.setVisibility(View.GONE);
        // Listeners are replaced on each bind, so a recycled holder always acts on its current
        // position.
        requestViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position, 1));
        requestViewHolder.favoriteView.setOnClickListener(new ItemClickHandler(this, position, 0));

        // Titles come from the same parallel lists as UserListAdapter's: "1313" is a wonder,
        // every other type is a catalogue cam.
        List ids = Intrinsics.areEqual(request.lastName, "1313") ? SplashActivity.videoIds : SplashActivity.liveCamIds;
        List names = Intrinsics.areEqual(request.lastName, "1313") ? SplashActivity.landmarkNames : SplashActivity.liveCamTitles;
        Intrinsics.checkNotNull(ids);
        Intrinsics.checkNotNull(names);
        // Linear scan with no break: if an id occurs twice, the title at its last index wins. ids
        // and names must line up index for index, and names must be at least as long as ids.
        for (int i = 0; i < ids.size(); i++) {
            if (Intrinsics.areEqual(request.videoId, ids.get(i))) {
                requestViewHolder.titleView.setText((String) names.get(i));
            }
        }

        // The thumbnail URL is built from videoId alone, so a row loads its picture even when no
        // title matched.
        String url = "https://img.youtube.com/vi/" + request.videoId + "/0.jpg";
        Glide.with(context).asDrawable().load(url).into(requestViewHolder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.grid_item, parent, false);
        return new RequestViewHolder(view);
    }

    /**
     * One recents row of layout grid_item.
     */
    public static final class RequestViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView imageView;
        public final ImageView favoriteView;
        public final ImageView thumbnailView;

        /**
         * The four views are looked up once per holder, so binding does not repeat findViewById.
         */
        public RequestViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.video_title);
            imageView = view.findViewById(R.id.video_image);
            favoriteView = view.findViewById(R.id.favorite_remove);
            thumbnailView = view.findViewById(R.id.thumbnail);
        }
    }
}

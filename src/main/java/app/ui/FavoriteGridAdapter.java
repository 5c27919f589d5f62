/*
 * Binds the favourites grid. For each row it sets a title, tints the heart light red when the
 * row's video id matches a FavouriteItem in favorites, and starts a thumbnail load on an IO
 * coroutine. Indices that match during binding are added to selectedPositions.
 * FavoriteClickListener reads that list to refuse re-adding a favourite. Taps reach the host only
 * through listener, and they write the shared position and favorited fields.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import model.FavouriteItem;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Favourites grid. Each row is bound from its own index in items and titles.
 */
public final class FavoriteGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int layoutId;
    public PositionListener listener;
    public final Context context;
    public final ArrayList items;
    /**
     * This list is only appended to during binding, so rebinding a row can add its index again.
     * Readers only test whether an index is present.
     */
    public final ArrayList selectedPositions;
    public boolean favorited;
    public final ArrayList titles;
    public final List favorites;
    public final int sharedViewType;
    public final LayoutInflater inflater;
    /**
     * Holds the last tapped index. Both FavoriteClickListener and FavoriteViewHolder write to it.
     */
    public int position;

    public FavoriteGridAdapter(Context context, ArrayList videoIds, List favourites, Activity activity, ArrayList titles) {
        super();
        this.sharedViewType = 130;
        this.layoutId = R.layout.grid_item_two;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.items = videoIds;
        this.favorites = favourites;
        this.selectedPositions = new ArrayList();
        this.titles = titles;
    }


    @Override
    public final long getItemId(int index) {
        // The id is the index itself, so an item's id changes if the rows before it shift.
        return index;
    }

    /**
     * Only index 2 maps to the shared view type (130); every other index is its own type. For
     * example, 2 gives 130 and 4 gives 4, so views are never recycled between different positions.
     */
    @Override
    public final int getItemViewType(int index) {
        if ((index % 2) == 0 && index != 0 && index < 3) {
            return this.sharedViewType;
        }
        return index;
    }

    @Override
    public final int getItemCount() {

        // The row count comes from items alone; titles should be at least as long, or the title
        // lookup below fails.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {

        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) viewHolder;
        List favourites = this.favorites;
        ImageView favoriteView = favoriteViewHolder.favoriteView;
        try {
            int count = favourites.size();
            for (int i = 0; i < count; i++) {
                // areEqual is null-safe, so a null video id matches only a null entry in items. A
                // failed cast or a bad index is swallowed by the surrounding catch.
                if (Intrinsics.areEqual(((FavouriteItem) favourites.get(i)).videoId, this.items.get(index))) {
                    this.selectedPositions.add(Integer.valueOf(index));
                    favoriteView.setColorFilter(this.context.getColor(R.color.light_red), PorterDuff.Mode.SRC_IN);
                }
            }
        } catch (Exception ignored) {
        }
        // This replaces the click listener that FavoriteViewHolder set on the heart in its
        // constructor, so heart taps go to FavoriteClickListener instead.
        favoriteView.setOnClickListener(new FavoriteClickListener(this, index, favoriteViewHolder));


        try {
            // If titles is shorter than items, the exception is swallowed and a recycled cell
            // keeps its previous title.
            Object title = this.titles.get(index);
            TextView titleView = favoriteViewHolder.titleView;
            titleView.setText((CharSequence) title);
        } catch (Exception ignored) {
        }

        // Each bind starts a new coroutine in a scope made just for it. That scope belongs to no
        // lifecycle, so recycling the view does not cancel a pending load.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ThumbnailUrlLoader(this, favoriteViewHolder, index).invoke(continuation));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing false for attachToRoot leaves adding the view to RecyclerView, as it requires.
        View view = this.inflater.inflate(this.layoutId, parent, false);
        return new FavoriteViewHolder(this, view);
    }

}

/*
 * Binds category rows from two parallel lists: the title string and the Drawable at the same index
 * go into a CategoryViewHolder. Tap handling is left to the holder, which reads the listener
 * fragment stored here.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.screens.CategoryFragment;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList dataList;
    public final ArrayList drawableList;
    /**
     * Set by the host screen. CategoryViewHolder ignores taps while it is null.
     */
    public CategoryFragment listener;
    public final LayoutInflater inflater;

    public ImageTitleAdapter(Context context, ArrayList dataList, ArrayList drawableList) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.drawableList = drawableList;
    }

    @Override

    public final int getItemCount() {
        // The count comes from dataList; drawableList must be at least as long, or binding throws
        // IndexOutOfBoundsException.
        return dataList.size();
    }

    @Override

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        // The empty-string concatenation turns a null entry into the text "null" rather than
        // failing.
        String title = "" + (String) dataList.get(position);

        categoryViewHolder.titleView.setText(title);

        Drawable drawable = (Drawable) drawableList.get(position);
        categoryViewHolder.imageView.setImageDrawable(drawable);
    }

    @Override

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.category_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new CategoryViewHolder(this, view);
    }
}

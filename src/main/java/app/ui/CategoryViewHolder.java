/*
 * A view holder for a category row that holds the row's title and image views and handles taps on
 * the whole row. A tap reads the CategoryFragment that the adapter stores in listener and opens
 * CategoryLiveVideoActivity from it. The "video_cat" extra is the row's adapter position plus one.
 * Nothing happens while the fragment is null or the position falls outside 0 to 8.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.R;
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.activities.CategoryLiveVideoActivity;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView imageView;
    public final ImageTitleAdapter adapter;
    public final TextView titleView;

    public CategoryViewHolder(ImageTitleAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        titleView = view.findViewById(R.id.title);
        imageView = view.findViewById(R.id.image);
        // The whole row view is the click target, not just the image or the title.
        view.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // The adapter's listener is set from outside; until then it is null and taps are ignored.
        Fragment fragment = this.adapter.listener;
        if (fragment != null) {
            // The position is read at tap time. During a list update it can be NO_POSITION (-1),
            // which matches no case and does nothing. For example, position 3 sends video_cat 4.
            switch (getAdapterPosition()) {
                case 0: {
                    // requireContext throws IllegalStateException if the fragment is no longer
                    // attached to a context.
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 1);
                    fragment.startActivity(intent);
                    return;
                }
                case 1: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 2);
                    fragment.startActivity(intent);
                    return;
                }
                case 2: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 3);
                    fragment.startActivity(intent);
                    return;
                }
                case 3: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 4);
                    fragment.startActivity(intent);
                    return;
                }
                case 4: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 5);
                    fragment.startActivity(intent);
                    return;
                }
                case 5: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 6);
                    fragment.startActivity(intent);
                    return;
                }
                case 6: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 7);
                    fragment.startActivity(intent);
                    return;
                }
                case 7: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 8);
                    fragment.startActivity(intent);
                    return;
                }
                // This is the last handled row. Position 8 sends video_cat 9, and rows at 9 or
                // beyond match no case, so tapping them does nothing.
                case 8: {
                    Intent intent = new Intent(fragment.requireContext(), CategoryLiveVideoActivity.class);
                    intent.putExtra("video_cat", 9);
                    fragment.startActivity(intent);

                }
            }
        }

    }
}

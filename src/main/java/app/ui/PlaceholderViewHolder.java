/*
 * A view holder whose four view fields are left null by its constructor. Its onClick does nothing,
 * and it never registers itself as a listener.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView imageView;
    public TextView titleView;
    public ImageView thumbnailView;
    public ImageView favoriteView;

    public PlaceholderViewHolder(View view) {
        super(view);
    }


    @Override
    public void onClick(View view) {
    }
}

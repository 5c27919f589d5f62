package app.ui;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads the given URL into the holder's image view with Glide; ThumbnailUrlLoader runs it on the
 * main dispatcher.
 */
public final class LoadImageTask {
    public final FavoriteGridAdapter adapter;
    public final String url;
    public final FavoriteViewHolder holder;

    public LoadImageTask(FavoriteGridAdapter adapter, String url, FavoriteViewHolder holder) {
        this.adapter = adapter;
        this.url = url;
        this.holder = holder;
    }

    public final Object invoke() {
        RequestManager requestManager = Glide.with(adapter.context);
        requestManager.getClass();
        return requestManager.asDrawable().load(url).into(holder.imageView);
    }
}

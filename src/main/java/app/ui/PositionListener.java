package app.ui;

/**
 * Receives data indices from the favourites grid.
 */
public interface PositionListener {
    void onFavoriteChanged(int position);
    void onItemClicked(int position);
}

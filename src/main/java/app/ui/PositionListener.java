package app.ui;

/**
 * Receives data indices from the favourites grid, with positions from 2 up shifted down by one.
 */
public interface PositionListener {
    void onFavoriteChanged(int position);
    void onItemClicked(int position);
}

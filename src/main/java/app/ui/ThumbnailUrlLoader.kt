package app.ui

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.withContext

class ThumbnailUrlLoader(private val adapter: FavoriteGridAdapter, private val holder: FavoriteViewHolder, private val index: Int) {
    suspend operator fun invoke() {
        try {
            // The item at the row's index must be a String; any other type throws and is
            // caught below, so no thumbnail is loaded.
            val thumbnailUrl = "https://img.youtube.com/vi/${
                adapter.items[index] as String
            }/0.jpg"
            // The image load task is started on the main dispatcher.
            withContext(Main) {
                LoadImageTask(
                    adapter,
                    thumbnailUrl,
                    holder
                )()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // a thumbnail that fails to load is skipped
        }
    }
}

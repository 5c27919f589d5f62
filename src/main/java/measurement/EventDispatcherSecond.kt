package measurement

import app.database.dao.DaoCallback
import app.database.dao.FavouriteDao
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.FavouriteItem

/**
 * A suspend (CoroutineScope) -> Unit block, so Java launches it with BuildersKt.launch. completion
 * is the slot Java callers fill with null, as for a compiled suspend lambda; it is not used.
 */
class EventDispatcherSecond(private val viewModel: FavouriteViewModel, private val favourite: FavouriteItem, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Identical to EventDispatcherFirst except that DaoCallback gets 1 instead of 0;
        // repository.dao must be a FavouriteDao, or the cast throws.
        performSuspending(
            (viewModel.repository.dao as FavouriteDao).__db,
            block = DaoCallback((viewModel.repository.dao as FavouriteDao), 1, favourite),
            isReadOnly = false,
            inTransaction = true
        )
    }
}

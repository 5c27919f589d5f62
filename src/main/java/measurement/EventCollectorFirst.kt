package measurement

import app.database.dao.DaoAction
import app.database.dao.UserDao
import androidx.room.util.performSuspending
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import model.UserRequest

/**
 * A suspend (CoroutineScope) -> Unit block, so Java launches it with BuildersKt.launch. completion
 * is the slot Java callers fill with null, as for a compiled suspend lambda; it is not used.
 */
class EventCollectorFirst(private val viewModel: LocationViewModel, private val recent: UserRequest, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Identical to EventCollectorSecond except that DaoAction gets 0 instead of 1;
        // repository.dao must be a UserDao, or the cast throws.
        performSuspending(
            (viewModel.repository.dao as UserDao).__db,
            block = DaoAction((viewModel.repository.dao as UserDao), recent, 0),
            isReadOnly = false,
            inTransaction = true
        )
    }
}

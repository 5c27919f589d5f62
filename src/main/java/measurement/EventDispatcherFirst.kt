package measurement

import app.database.dao.DaoCallback
import app.database.dao.UserDao
import app.database.entity.FavouriteItem
import app.util.ActivityHolder

class EventDispatcherFirst(private val dispatcher: FavouriteViewModel, private val event: FavouriteItem) {
    suspend operator fun invoke() {
        // Identical to EventDispatcherSecond except that DaoCallback gets 0 instead of 1;
        // repository.x must be a UserDao, or the cast throws.
        ActivityHolder.m(
            (dispatcher.repository.x as UserDao).database,
            DaoCallback((dispatcher.repository.x as UserDao), 0, event),
            false,
            true
        )
    }
}

package measurement

import app.database.dao.DaoCallback
import app.database.dao.UserDao
import app.database.entity.FavouriteItem
import app.util.ActivityHolder

class EventDispatcherSecond(private val dispatcher: FavouriteViewModel, private val event: FavouriteItem) {
    suspend operator fun invoke() {
        // Identical to EventDispatcherFirst except that DaoCallback gets 1 instead of 0;
        // repository.x must be a UserDao, or the cast throws.
        ActivityHolder.m(
            (dispatcher.repository.x as UserDao).database,
            DaoCallback((dispatcher.repository.x as UserDao), 1, event),
            false,
            true
        )
    }
}

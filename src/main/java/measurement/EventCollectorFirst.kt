package measurement

import app.database.dao.DaoAction
import app.database.dao.FavouriteDao
import app.database.entity.UserRequest
import app.util.ActivityHolder

class EventCollectorFirst(private val host: LocationViewModel, private val event: UserRequest) {
    suspend operator fun invoke() {
        // Identical to EventCollectorSecond except that DaoAction gets 0 instead of 1;
        // repository.x must be a FavouriteDao, or the cast throws.
        ActivityHolder.m(
            (host.repository.x as FavouriteDao).database,
            DaoAction((host.repository.x as FavouriteDao), event, 0),
            false,
            true
        )
    }
}

package measurement

import app.database.dao.DaoAction
import app.database.dao.FavouriteDao
import app.database.entity.UserRequest
import app.util.ActivityHolder

class EventCollectorSecond(private val host: LocationViewModel, private val event: UserRequest) {
    suspend operator fun invoke() {
        // Identical to EventCollectorFirst except that DaoAction gets 1 instead of 0; repository.x
        // must be a FavouriteDao, or the cast throws.
        ActivityHolder.m(
            (host.repository.x as FavouriteDao).database,
            DaoAction((host.repository.x as FavouriteDao), event, 1),
            false,
            true
        )
    }
}

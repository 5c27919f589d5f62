/*
 * Mirrors FavouriteViewModel for user_table. init opens the user database through the application,
 * wraps its DAO in a Repository and exposes the DAO's readAllData as locations. It declares no
 * write methods of its own.
 */
package measurement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabase1
import model.UserRequest

/**
 * The recently played videos (user_table). Recents are added and removed by launching
 * EventCollectorFirst / EventCollectorSecond in this view model's scope.
 */
class LocationViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: Repository

    @JvmField
    val locations: LiveData<List<UserRequest>>

    init {
        val userDao = UserDatabase1.getDatabase(application).getUserDao()
        repository = Repository(userDao)
        locations = userDao.readAllData()
    }
}

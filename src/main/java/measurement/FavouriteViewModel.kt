/*
 * Gives the favourites screens a live view of fvrt_table and a way to add to it. init opens the
 * favourites database for the application, wraps the DAO in a Repository and takes the DAO's
 * readAllData stream. Adding launches a coroutine in viewModelScope, so pending adds are cancelled
 * when the view model is cleared.
 */
package measurement

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data.UserDatabaseFavourite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.FavouriteItem

/**
 * The favourite videos (fvrt_table). favourites and favouriteList are the same LiveData; insert and
 * addFavourite are the same action. Favourites are removed by launching EventDispatcherSecond.
 */
class FavouriteViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField
    val repository: Repository

    @JvmField
    val favourites: LiveData<List<FavouriteItem>>

    @JvmField
    val favouriteList: LiveData<List<FavouriteItem>>

    init {
        val favouriteDao = UserDatabaseFavourite.getDatabase(application).getFavouriteDao()
        repository = Repository(favouriteDao)
        favourites = favouriteDao.readAllData()
        favouriteList = favourites
    }

    fun insert(favouriteItem: FavouriteItem) {
        // EventDispatcherFirst receives this view model and the item, and it runs on
        // Dispatchers.IO, off the main thread.
        viewModelScope.launch(Dispatchers.IO, block = EventDispatcherFirst(this, favouriteItem, null))
    }

    fun addFavourite(favouriteItem: FavouriteItem) = insert(favouriteItem)
}

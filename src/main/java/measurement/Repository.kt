package measurement

/**
 * Holds the DAO behind a view model: a UserDao for LocationViewModel, a FavouriteDao for
 * FavouriteViewModel.
 */
class Repository(@JvmField val dao: Any)

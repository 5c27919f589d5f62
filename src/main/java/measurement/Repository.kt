package measurement

/**
 * Holds the DAO behind a view model: a FavouriteDao for LocationViewModel, a UserDao for
 * FavouriteViewModel.
 */
class Repository(@JvmField val dao: Any)

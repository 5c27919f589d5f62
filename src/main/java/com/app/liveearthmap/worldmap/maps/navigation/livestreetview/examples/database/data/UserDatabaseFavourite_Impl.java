/*
 * Concrete Room database for fvrt_table. Room calls the create methods to get an empty
 * auto-migration list, an invalidation tracker that watches only fvrt_table, and an
 * OpenHelperDelegate that opens connections. That delegate calls onConnectionOpened to start the
 * tracker. getFavouriteDao hands out one lazily built FavouriteDao, and clearAllTables empties
 * fvrt_table.
 */
package com.app.liveearthmap.worldmap.maps.navigation.livestreetview.examples.database.data;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.database.dao.OpenHelperDelegate;
import app.database.dao.FavouriteDao;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

public final class UserDatabaseFavourite_Impl extends UserDatabaseFavourite {
  /**
   * The DAO is built on the first getFavouriteDao call and reused after that. The lazy is
   * synchronized, so concurrent first calls still build only one DAO.
   */
  public final Lazy daoLazy = LazyKt.lazy(() -> new FavouriteDao(this));

  @Override
  public final List createAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new LinkedHashMap<String, String>();
    final Map<String, Set<String>> viewTables = new LinkedHashMap<String, Set<String>>();
    // No shadow tables or views are mapped, so only writes to fvrt_table notify observers.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "fvrt_table");
  }

  @Override
  public final RoomOpenDelegate createOpenDelegate() {
    return new OpenHelperDelegate(this);
  }

  @Override
  public final Set getRequiredAutoMigrationSpecClasses() {
    final Set _autoMigrationSpecsSet = new LinkedHashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final LinkedHashMap getRequiredTypeConverterClasses() {
    final LinkedHashMap _typeConvertersMap = new LinkedHashMap<>();
    // FavouriteDao is registered with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(Reflection.getOrCreateKotlinClass(FavouriteDao.class), CollectionsKt.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FavouriteDao getFavouriteDao() {
    // The cast is needed because the Lazy field is raw-typed.
    return (FavouriteDao) daoLazy.getValue();
  }

  @Override
  public void clearAllTables() {
    // fvrt_table is the only table named, so it is the only one emptied.
    super.performClear(false, "fvrt_table");
  }

  /**
   * Lets the open delegate start the invalidation tracker on a newly opened connection.
   */
  public final void onConnectionOpened(final SQLiteConnection connection) {
    internalInitInvalidationTracker(connection);
  }
}

/*
 * Concrete Room database that creates, checks and clears the tbl_searches and tbl_station tables
 * and hands out one DAO of each kind. createOpenHelper builds a RoomOpenHelper whose delegate
 * creates the tables on first open and validates their shape after a migration. When the database
 * opens, the delegate stores the SQLite handle and sets up invalidation tracking before it runs
 * any registered callbacks. The identity hash passed with the delegate is the one written into
 * room_master_table, so Room can detect a schema change on later opens. The DAO getters use
 * double-checked locking on volatile fields, so concurrent callers share one instance.
 */
package mytrain.com.mytrain.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

import mytrain.com.mytrain.database.dao.SearchDao;
import mytrain.com.mytrain.database.dao.SearchDao_Impl;
import mytrain.com.mytrain.database.dao.StationDao;
import mytrain.com.mytrain.database.dao.StationDao_Impl;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile, so a DAO built inside the lock is seen fully built by threads that read it outside
   * the lock.
   */
  private volatile SearchDao _searchDao;

  private volatile StationDao _stationDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror the entity fields: id auto-increments, millis, lat and lng are NOT NULL,
        // and the text columns accept null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_searches` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `millis` INTEGER NOT NULL, `search_date` TEXT, `from_name` TEXT, `to_name` TEXT, `from_code` TEXT, `to_code` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tbl_station` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `code` TEXT, `full_name` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL)");
        // room_master_table keeps the schema identity hash in one fixed row, and INSERT OR REPLACE
        // keeps it at a single row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"eed1ad17e6de11ebaf6412e9deec275f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `tbl_searches`");
        _db.execSQL("DROP TABLE IF EXISTS `tbl_station`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds callbacks added on the builder and may be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open handle and sets up change tracking on it, then lets registered callbacks
        // run against a fully prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected schema is rebuilt column by column; in each Column the boolean marks NOT
        // NULL and the last number is the primary-key position, 1 for id and 0 otherwise.
        final HashMap<String, TableInfo.Column> _columnsTblSearches = new HashMap<String, TableInfo.Column>(7);
        _columnsTblSearches.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblSearches.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0));
        _columnsTblSearches.put("search_date", new TableInfo.Column("search_date", "TEXT", false, 0));
        _columnsTblSearches.put("from_name", new TableInfo.Column("from_name", "TEXT", false, 0));
        _columnsTblSearches.put("to_name", new TableInfo.Column("to_name", "TEXT", false, 0));
        _columnsTblSearches.put("from_code", new TableInfo.Column("from_code", "TEXT", false, 0));
        _columnsTblSearches.put("to_code", new TableInfo.Column("to_code", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblSearches = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTblSearches = new TableInfo("tbl_searches", _columnsTblSearches, _foreignKeysTblSearches);
        // TableInfo.read inspects the live table; any difference in columns, types, nullability or
        // key stops the open, and the message shows both schemas.
        final TableInfo _existingTblSearches = TableInfo.read(_db, "tbl_searches");
        if (! _infoTblSearches.equals(_existingTblSearches)) {
          throw new IllegalStateException("Migration didn't properly handle tbl_searches(mytrain.com.mytrain.mvvm.model.SearchHistory).\n"
                  + " Expected:\n" + _infoTblSearches + "\n"
                  + " Found:\n" + _existingTblSearches);
        }
        // Same check for tbl_station, where lat and lng must be non-null REAL columns.
        final HashMap<String, TableInfo.Column> _columnsTblStation = new HashMap<String, TableInfo.Column>(6);
        _columnsTblStation.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTblStation.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTblStation.put("code", new TableInfo.Column("code", "TEXT", false, 0));
        _columnsTblStation.put("full_name", new TableInfo.Column("full_name", "TEXT", false, 0));
        _columnsTblStation.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsTblStation.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblStation = new HashSet<TableInfo.ForeignKey>(0);
        final TableInfo _infoTblStation = new TableInfo("tbl_station", _columnsTblStation, _foreignKeysTblStation);
        final TableInfo _existingTblStation = TableInfo.read(_db, "tbl_station");
        if (! _infoTblStation.equals(_existingTblStation)) {
          throw new IllegalStateException("Migration didn't properly handle tbl_station(mytrain.com.mytrain.mvvm.model.Station.StationsBean).\n"
                  + " Expected:\n" + _infoTblStation + "\n"
                  + " Found:\n" + _existingTblStation);
        }
      }
    }, "eed1ad17e6de11ebaf6412e9deec275f");
    // The version given to the Delegate above must equal the one declared on @Database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configured factory builds the helper that runs this callback when the database opens.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, although App allows main-thread queries for the DAOs.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      // No foreign keys link the tables, so the order of the deletes does not matter.
      _db.execSQL("DELETE FROM `tbl_searches`");
      _db.execSQL("DELETE FROM `tbl_station`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Registers both tables so that observers are notified when either one changes.
    return new InvalidationTracker(this, "tbl_searches","tbl_station");
  }

  @Override
  public SearchDao searchDao() {
    // Fast path without locking once the DAO exists; the second null check inside the lock stops
    // two threads from each building an instance.
    if (_searchDao != null) {
      return _searchDao;
    } else {
      synchronized(this) {
        if(_searchDao == null) {
          _searchDao = new SearchDao_Impl(this);
        }
        return _searchDao;
      }
    }
  }

  @Override
  public StationDao stationDao() {
    // Same double-checked lazy creation as searchDao.
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }
}

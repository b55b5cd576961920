/*
 * Room database holding the search-history and station tables at schema version 1, with one DAO
 * accessor for each.
 */
package mytrain.com.mytrain.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import mytrain.com.mytrain.database.dao.SearchDao;
import mytrain.com.mytrain.database.dao.StationDao;
import mytrain.com.mytrain.mvvm.model.SearchHistory;
import mytrain.com.mytrain.mvvm.model.Station;

/**
 * exportSchema = false means no schema file is written at build time.
 */
@Database(entities = {SearchHistory.class, Station.StationsBean.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract SearchDao searchDao();
    public abstract  StationDao stationDao();

}

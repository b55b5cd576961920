/*
 * Declares the Room access interface for tbl_station. It offers single and bulk inserts plus two
 * blocking reads: all columns of every row, and distinct code, full_name and name filtered by a
 * LIKE pattern and sorted by code.
 */
package mytrain.com.mytrain.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import mytrain.com.mytrain.mvvm.model.Station;

@Dao
public interface StationDao {
    @Insert
    void insert(Station.StationsBean stationsBean);

    @Insert
    void insertAll(List<Station.StationsBean> stationsBeans);

    @Query("SELECT * FROM tbl_station")
    List<Station.StationsBean> getStations();

    /**
     * The caller supplies the whole pattern, including any wildcards such as "Lon%"; the value is
     * bound unchanged.
     */
    @Query("SELECT DISTINCT code,full_name,name FROM tbl_station WHERE name LIKE :query ORDER BY code")
    List<Station.StationsBean> getStationsLike(String query);
}

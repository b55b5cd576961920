/*
 * Declares the Room data access interface for saved searches in tbl_searches: add or remove one
 * SearchHistory at a time, and watch every stored row as LiveData.
 */
package mytrain.com.mytrain.database.dao;

import android.arch.lifecycle.LiveData;
import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

import mytrain.com.mytrain.mvvm.model.SearchHistory;

@Dao
public interface SearchDao {

    @Insert
    void insert(SearchHistory searchHistory);

    @Delete
    void delete(SearchHistory searchHistory);

    @Query("SELECT * FROM tbl_searches")
    LiveData<List<SearchHistory>> getSearches();
}

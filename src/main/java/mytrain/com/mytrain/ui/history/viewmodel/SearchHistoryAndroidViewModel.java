/*
 * Holds the search history as LiveData, taken once from the app database's search DAO at
 * construction, and writes changes through that same DAO. As a ViewModel it keeps the query across
 * configuration changes, and observers of getSearchHistoryList see each emission from the DAO.
 */
package mytrain.com.mytrain.ui.history.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;
import android.os.AsyncTask;

import java.util.List;

import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.database.AppDatabase;
import mytrain.com.mytrain.mvvm.model.SearchHistory;

public class SearchHistoryAndroidViewModel extends ViewModel {
    private final LiveData<List<SearchHistory>> searchHistoryList;

    private AppDatabase appDatabase;


    /**
     * Reads the database from the App singleton, so App must have its database ready before this
     * ViewModel is built.
     */
    public SearchHistoryAndroidViewModel() {
        appDatabase = App.getApp().getDb();
        searchHistoryList = appDatabase.searchDao().getSearches();
    }

    /**
     * Expose the search history query so the UI can observe it.
     */
    public LiveData<List<SearchHistory>> getSearchHistoryList() {
        return searchHistoryList;
    }

    public void insertItem(SearchHistory searchHistory){
        new insertAsync(appDatabase).execute(searchHistory);
    }

    /**
     * Unlike insertItem, this delete runs on the calling thread.
     */
    public void removeItem(SearchHistory searchHistory){
        appDatabase.searchDao().delete(searchHistory);
    }

    private static class insertAsync extends AsyncTask<SearchHistory, Void, Void> {

        private AppDatabase db;

        insertAsync(AppDatabase appDatabase) {
            db = appDatabase;
        }

        @Override
        protected Void doInBackground(final SearchHistory... params) {
            db.searchDao().insert(params[0]);
            return null;
        }

    }


}

/*
 * Fetches station suggestions for one query string and stores them in the local database, run as a
 * task by FetchStationsService. call only starts the request asynchronously and returns the count
 * field as it stands at that moment. The response callback later sets count and hands the stations
 * to an AsyncTask that sorts them and inserts them through the station DAO.
 */
package mytrain.com.mytrain.service.callable;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import mytrain.com.mytrain.app.App;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.mvvm.model.Station;
import mytrain.com.mytrain.rest.ApiInterface;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static android.content.ContentValues.TAG;

public class CallableGetStations implements Callable {

  private ApiInterface apiService;
  private String queryParam;
  /**
   * Set only inside onResponse, which can run after call has already returned.
   */
  private long count = 0;


  public CallableGetStations(ApiInterface apiService, String queryParam) {
    this.apiService = apiService;
    this.queryParam = queryParam;
  }

  @Override public Long call() throws Exception {
    Call<Station> call = apiService.getStations(queryParam, AppConstants.API_KEY);
    Log.e(TAG, "QUERYING FOR" + queryParam);
    Thread.sleep(10);
    call.enqueue(new Callback<Station>() {
      @Override public void onResponse(Call<Station> call, Response<Station> response) {
        // error responses carry no body
        if (response.body() == null) {
          return;
        }
        // Records how many stations this query returned.
        count = response.body().getStations().size();
        // Moves the database insert off the callback thread into the AsyncTask.
        new insertAsync().execute(response.body().getStations());
      }

      @Override public void onFailure(Call<Station> call, Throwable t) {
        Log.e(TAG, t.toString());
      }
    });
    return count;
  }

  private static class insertAsync extends AsyncTask<List<Station.StationsBean>, Void, Void> {

    @Override protected Void doInBackground(List<Station.StationsBean>... lists) {
      List<Station.StationsBean> data = lists[0];
      // Sorts the response list in place by StationsBean's natural order before insertAll receives
      // it.
      Collections.sort(data);
      App.getApp().getDb().stationDao().insertAll(data);
      Log.e(TAG, "STORING TO DB OF SIZE-- " + data.size());
      return null;
    }
  }
}

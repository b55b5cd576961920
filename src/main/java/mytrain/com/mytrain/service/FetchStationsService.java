/*
 * Fills station storage in the background. An ACTION_GET_STATIONS intent builds the Retrofit API,
 * takes a list of letters from AppUtils and hands one CallableGetStations per letter to a
 * single-thread executor. Each callable enqueues its own HTTP request and stores the results
 * itself, while this service only logs what each future returns. apiService and letters are set in
 * onHandleIntent before executeRequest reads them.
 */
package mytrain.com.mytrain.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import mytrain.com.mytrain.rest.ApiClient;
import mytrain.com.mytrain.rest.ApiInterface;
import mytrain.com.mytrain.service.callable.CallableGetStations;
import mytrain.com.mytrain.utils.AppUtils;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class FetchStationsService extends IntentService {

  private static final String ACTION_GET_STATIONS =
      "mytrain.com.mytrain.service.action.GET_STATIONS";

  private ApiInterface apiService;
  private List<String> letters;
  private int currentPosition = 0;

  public FetchStationsService() {
    super("FetchStationsService");
  }

  /**
   * Starts this service to fetch the stations. If the service is already
   * performing a task this action will be queued.
   *
   * @see IntentService
   */
  public static void startActionGetStations(Context context) {
    Intent intent = new Intent(context, FetchStationsService.class);
    intent.setAction(ACTION_GET_STATIONS);
    context.startService(intent);
  }


  @Override protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_GET_STATIONS.equals(action)) {
        // Both fields are rebuilt each time the action arrives, before executeRequest uses them.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        letters = AppUtils.getAlpahabets();
        executeRequest();
      }
    }
  }


  private void executeRequest() {
    // With one worker thread, the per-letter callables run one after another rather than in
    // parallel.
    ExecutorService executorService = Executors.newSingleThreadExecutor();

    // A HashSet keeps no order, so the letters are not queried in list order.
    Set<Callable<FutureTask>> taskList = new HashSet<>();
    for(String q:letters)taskList.add(new CallableGetStations(apiService, q));

    List<Future<FutureTask>> futures = null;
    try {
      // invokeAll blocks until every callable has finished and returns the futures in the set's
      // iteration order.
      futures = executorService.invokeAll(taskList);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    for(Future<FutureTask> futureTask: futures){
      try {
        // get does not wait here because invokeAll already has, and an exception thrown inside
        // call surfaces as ExecutionException.
        Log.e("FUTURE CALL RESPONSE-", ""+futureTask.get());
      } catch (InterruptedException e) {
        e.printStackTrace();
      } catch (ExecutionException e) {
        e.printStackTrace();
      }
    }
    // Each handled intent creates its own executor, so shutting it down releases that worker
    // thread.
    executorService.shutdown();
  }
}

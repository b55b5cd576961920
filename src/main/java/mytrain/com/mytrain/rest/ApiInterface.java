/*
 * Declares Retrofit endpoints for station suggestions, trains between two stations on a date, and
 * a train's live status. Each returns a Call that the caller executes or enqueues, and every path
 * carries the API key as its last segment.
 */
package mytrain.com.mytrain.rest;

import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.mvvm.model.Station;
import mytrain.com.mytrain.mvvm.model.TrainBetween;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ApiInterface {

  @GET("suggest-station/name/{name}/apikey/{apikey}") Call<Station> getStations(@Path("name") String name,
      @Path("apikey") String apikey);

  @GET("between/source/{source}/dest/{dest}/date/{date}/apikey/{apikey}") Call<TrainBetween> getTrainBetween(
      @Path("source") String source, @Path("dest") String dest, @Path("date") String date,
      @Path("apikey") String apikey);

  /**
   * Both overloads share one URL, so an int and a String train number produce the same path
   * segment.
   */
  @GET("live/train/{train}/date/{date}/apikey/{apikey}") Call<LiveStatus> getLiveStatus(
      @Path("train") int train, @Path("date") String date, @Path("apikey") String apikey);

  @GET("live/train/{train}/date/{date}/apikey/{apikey}") Call<LiveStatus> getLiveStatus(
      @Path("train") String train, @Path("date") String date, @Path("apikey") String apikey);
}

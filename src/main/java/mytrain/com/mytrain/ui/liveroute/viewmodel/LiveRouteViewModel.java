/*
 * Builds a new live-status request for the given train and date on each call to getLiveList. It
 * wraps the request in RetrofitLiveData, keeps only that latest wrapper in the field and returns
 * it.
 */
package mytrain.com.mytrain.ui.liveroute.viewmodel;

import android.arch.lifecycle.ViewModel;

import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.mvvm.livedata.RetrofitLiveData;
import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.rest.ApiClient;
import mytrain.com.mytrain.rest.ApiInterface;

public class LiveRouteViewModel extends ViewModel {

    private RetrofitLiveData<LiveStatus> listRetrofitLiveData = null;

    public RetrofitLiveData<LiveStatus> getLiveList(String train, String date) {

        listRetrofitLiveData = new RetrofitLiveData<>(ApiClient.getClient().create(ApiInterface.class).getLiveStatus(train, date, AppConstants.API_KEY));
        return listRetrofitLiveData;
    }

}

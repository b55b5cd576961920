package mytrain.com.mytrain.mvvm.livedata;

import android.arch.lifecycle.LiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Makes its call once, when it first gets an active observer; the answer's body, or null when
 * the call fails, becomes its value.
 */
public class RetrofitLiveData<T> extends LiveData<T> implements Callback<T> {

    private final Call<T> call;

    public RetrofitLiveData(Call<T> call) {
        this.call = call;
    }

    @Override
    protected void onActive() {
        if (!call.isExecuted()) {
            call.enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        setValue(response.body());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        setValue(null);
    }
}

package mytrain.com.mytrain.rest;

import android.os.Handler;
import android.os.Looper;

import mytrain.com.mytrain.constants.WebConstants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit of the app. Its base URL is WebConstants.END_POINT unless the system property
 * mytrain.endpoint names another; callbacks run on the main thread.
 */
public class ApiClient {

    public static final String ENDPOINT_PROPERTY = "mytrain.endpoint";

    private static Retrofit retrofit = null;

    public static Retrofit getClient() {
        if (retrofit == null) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty(ENDPOINT_PROPERTY, WebConstants.END_POINT))
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(mainHandler::post)
                    .build();
        }
        return retrofit;
    }
}

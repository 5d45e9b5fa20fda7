package daily.bollyactor.wallpapersc10.utils;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit client for the API; its callbacks run on the main thread.
 */
public class ApiHandler {

    /**
     * Builds a new client on every call. Posting callbacks to the main looper lets them update
     * views directly.
     */
    public static WebServices getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(WebServices.class);
    }
}

/*
 * Keeps one cached ApiClient and rebuilds it when the application context or base URL differs from
 * the cached one. The URL comes from Const.getAU and is decoded on every getInstance call, so a
 * changed base URL property takes effect on the next call. Each built service adds the token
 * interceptor, parses JSON with Gson and runs callbacks on the main looper.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ui.AppUtils;
import app.ui.Prefs;

import com.jalmeza.status991.utils.Const;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client of the app: the backend's base URL, the token header, Gson, and
 * callbacks delivered on the main thread.
 */
public final class ApiClient {
    private static ApiClient instance;
    private final Context context;
    private final String baseUrl;
    private final ApiService service;

    private ApiClient(Context context, String baseUrl) {
        this.context = context;
        this.baseUrl = baseUrl;
        // Retrofit delivers callbacks through this handler, so enqueue callbacks run on the UI
        // thread and may touch views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        this.service = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient.Builder().addInterceptor(new TokenHeaderInterceptor(new Prefs(context))).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiClient getInstance(Context context) {
        // The application context is kept, so the singleton holds no activity, and callers from
        // different activities share one instance.
        Context app = context.getApplicationContext();
        String baseUrl = AppUtils.decodeBase64(Const.getAU());
        if (instance == null || instance.context != app || !instance.baseUrl.equals(baseUrl)) {
            instance = new ApiClient(app, baseUrl);
        }
        return instance;
    }

    public ApiService getService() {
        return service;
    }
}

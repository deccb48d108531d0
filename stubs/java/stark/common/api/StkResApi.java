package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.gson.GsonConverterFactory;
import callback.ResultCallback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import stark.common.bean.StkResBean;

/**
 * Stand-in for the stark resource API client: posts paging parameters as JSON to a tag's url and
 * calls back on the main thread with the tag's resources.
 */
public class StkResApi {

    /** Java system property naming the server (scheme, host, port) that replaces each url's own. */
    public static final String PROP_BASE = "resapi.base";

    private static ResService sService;

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    /**
     * Asks for one page of the tag at url. The callback runs on the main thread, and not at all once
     * the owner is destroyed.
     */
    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, Object> params,
                                          ResultCallback<List<StkResBean>> callback) {
        service().getTagResourceList(resolve(url), params).enqueue(new Callback<ResResponse>() {
            @Override
            public void onResponse(Call<ResResponse> call, Response<ResResponse> response) {
                if (isDestroyed(owner)) return;
                ResResponse body = response.body();
                if (!response.isSuccessful() || body == null) {
                    callback.onResult(false, "HTTP " + response.code() + " " + response.message(), null);
                } else if (body.code != 0) {
                    callback.onResult(false, body.msg, null);
                } else {
                    callback.onResult(true, body.msg, body.data == null ? null : body.data.list);
                }
            }

            @Override
            public void onFailure(Call<ResResponse> call, Throwable t) {
                if (isDestroyed(owner)) return;
                callback.onResult(false, t.getMessage() != null ? t.getMessage() : t.toString(), null);
            }
        });
    }

    private static boolean isDestroyed(LifecycleOwner owner) {
        return owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /** Puts the scheme, host and port of the resapi.base property, when set, in place of url's. */
    private static String resolve(String url) {
        String base = System.getProperty(PROP_BASE);
        if (base == null || base.isEmpty()) return url;
        HttpUrl to = HttpUrl.get(base);
        return HttpUrl.get(url).newBuilder().scheme(to.scheme()).host(to.host()).port(to.port())
                .build().toString();
    }

    private static synchronized ResService service() {
        if (sService == null) {
            sService = new Retrofit.Builder()
                    .baseUrl("http://resapi.example/")
                    .client(new OkHttpClient())
                    .addConverterFactory(new GsonConverterFactory(new Gson()))
                    // Retrofit only knows the main thread on a real Android VM, so it is named here.
                    .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                    .build()
                    .create(ResService.class);
        }
        return sService;
    }
}

/*
 * Builds Retrofit service implementations for the backend host. Each createService call assembles
 * a new OkHttpClient whose application interceptors run in the order added. They put the common
 * parameters into GET queries and then into form bodies, check the response for a rejected login,
 * log the traffic, and finally add the token header. Responses travel back through them in
 * reverse. Common parameters and the token are fetched per request, not when the service is
 * created.
 */
package com.app.taoren.common.net;

import android.text.TextUtils;
import android.util.Log;

import com.app.taoren.common.net.converter.CustomGsonConverterFactory;
import com.app.taoren.utils.LoginUtil;
import com.app.taoren.utils.SharedPreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RetroAdapter {
    // The backend's base URL: the system property "backend.url" (set by the start command and the tests), else the app's host
    private static String HOST = System.getProperty("backend.url", "http://www.app-host.example/");

    //公共参数里的安全码
    public static String SAFE_CODE = "apisafecode";
    public static int REQUEST_SUCCESS = 200;

    /**
     * Connect timeout; the write and read timeouts below both use the 45-second read value.
     */
    public static final int CONNECT_TIMEOUT_SECONDS = 90;
    public static final int READ_TIMEOUT_SECONDS = 45;

    /**
     * Nothing is cached: each call builds a new OkHttpClient and Retrofit, each client with its
     * own connection pool.
     */
    public synchronized static <T> T createService(Class<T> clazz) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        final ServiceInfo info = new GeneralServiceInfo();

        // For GET, appends each common parameter to the query, in HashMap order. For example,
        // /a?x=1 becomes /a?x=1&token=…&safecode=…&apiversion=1.0. Appending never replaces a
        // same-named query parameter already present. Other methods keep their URL unchanged.
        builder.addInterceptor(chain -> proceedRequest(chain, chain1 -> {
            HttpUrl.Builder urlBuilder = chain1.request().url().newBuilder();
            Map<String, String> commonParameters = info.getCommonParameters();
            if (chain1.request().method().equals("GET") && commonParameters != null) {
                for (Map.Entry<String, String> entry : commonParameters.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return urlBuilder.build();
        }));

        // Rebuilds form bodies. Fields with empty values are dropped, and a common parameter is
        // added only if no field of that name was sent. For example, tel=1&code= becomes tel=1
        // plus token, safecode and apiversion, while a non-empty caller-sent token field keeps its
        // own value. Multipart and other bodies pass through unchanged.
        builder.addInterceptor(chain -> {
            Request request = chain.request();

            Map<String, String> commonParameters = info.getCommonParameters();
            if (commonParameters != null && request.body() instanceof FormBody) {
                FormBody oldBody = (FormBody) request.body();

                FormBody.Builder formBuilder = new FormBody.Builder();
                int i = 0;
                List<String> repeatKey = new ArrayList<>();
                for (; i < oldBody.size(); i++) {
                    if (!TextUtils.isEmpty(oldBody.encodedValue(i))) {
                        formBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
                    }
                    if (oldBody.encodedValue(i) != null) {
                        repeatKey.add(oldBody.encodedName(i));
                    }
                }
                if (commonParameters != null) {
                    for (Map.Entry<String, String> entry : commonParameters.entrySet()) {
                        if (!repeatKey.contains(entry.getKey())) {
                            formBuilder.addEncoded(entry.getKey(), entry.getValue());
                        }
                    }
                }
                request = request.newBuilder().post(formBuilder.build()).build();
            }
            return chain.proceed(request);
        });

        // LoginUtil.clean is scheduled on the Android main thread after 500 ms only when a token
        // is stored and the response header authorized is exactly false. The response itself is
        // still returned unchanged to the caller.
        builder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            String authorized = response.headers().get("authorized");
            if (!TextUtils.isEmpty(SharedPreferenceUtils.getServiceToken()) && authorized != null
                    && authorized.equals("false")) {
                Log.d("RetroAdapter", authorized);
                //添加退出代码
                AndroidSchedulers.mainThread().createWorker().schedule(() -> {
                    LoginUtil.clean();
                }, 500, TimeUnit.MILLISECONDS);//切换到主线程
            }
            return response;
        });

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Bodies hold tokens, phone numbers and codes: they are logged only where the tag is set loggable (a debug device).
        loggingInterceptor.setLevel(Log.isLoggable("RetroAdapter", Log.DEBUG) ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // Added before the token-header interceptor, so logged request headers lack that header,
        // although GET queries and form bodies already carry the token parameter.
        builder.addInterceptor(loggingInterceptor);

        Interceptor extraInterceptor = info.addHostHeader();
        if (extraInterceptor != null) {
            builder.addInterceptor(extraInterceptor);
        }

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(HOST)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        // Retrofit asks converter factories in the order added, so this second
        // CustomGsonConverterFactory is consulted only for types the first one declines.
        Converter.Factory factory = info.getConverterFactory();
        if (factory != null) {
            retrofitBuilder.addConverterFactory(factory);
        }

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit.create(clazz);
    }


    /**
     * Sends the request with the URL built by the function. Function.apply declares Exception, so
     * any Throwable, from it or from the chain, is rethrown as an IOException (wrapped unless it
     * already is one) and reaches the Observable's onError as a call failure.
     */
    private static Response proceedRequest(Interceptor.Chain chain, Function<Interceptor.Chain, HttpUrl> builder) throws IOException {
        Response response = null;
        try {
            HttpUrl url = builder.apply(chain);
            response = chain.proceed(chain.request().newBuilder()
                    .url(url)
                    .build());
        } catch (Throwable throwable) {
            throw throwable instanceof IOException ? (IOException) throwable : new IOException(throwable);
        }
        return response;
    }

    public static String getBaseHost() {
        return HOST;
    }
}

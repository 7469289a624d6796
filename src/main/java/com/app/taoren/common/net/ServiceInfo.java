/*
 * Defines the per-service settings RetroAdapter asks for and supplies shared defaults. These are
 * the base common parameters (token, safecode, apiversion), a Gson converter factory, and an
 * interceptor that adds the stored token as a header.
 */
package com.app.taoren.common.net;

import com.app.taoren.common.net.converter.CustomGsonConverterFactory;
import com.app.taoren.utils.SharedPreferenceUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

import retrofit2.Converter;

/**
 *实现接口类
 */

public abstract class ServiceInfo {

    public abstract Map<String, String> getCommonParameters();

    public abstract Map<String, String> getExtraParameters(Request request);

    public abstract String getBaseUrl();

    public abstract Interceptor getExtraInterceptor();

    public Converter.Factory getConverterFactory() {
        return CustomGsonConverterFactory.create();
    }

    /**
     * If building or sending with the header throws, the stack trace is printed and the request is
     * sent again without it, so a failure inside the first chain.proceed leads to a second
     * attempt.
     */
    public Interceptor addHostHeader() {
        return chain -> {
            try {
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("token", SharedPreferenceUtils.getServiceToken());
                return chain.proceed(builder.build());
            } catch (Throwable e) {
                e.printStackTrace();
                return chain.proceed(chain.request());
            }
        };
    }

    /**
     * Builds a new map per call, so the current token is read on each request; HashMap gives no
     * fixed order for the appended parameters.
     */
    static Map<String, String> getBaseCommonParameters() {
        Map<String, String> map = new HashMap<>();
        map.put("token",  SharedPreferenceUtils.getServiceToken());
        map.put("safecode", RetroAdapter.SAFE_CODE);
        map.put("apiversion", "1.0");
        return map;
    }
}

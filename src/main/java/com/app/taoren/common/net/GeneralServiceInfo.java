/*
 * Supplies the ServiceInfo that RetroAdapter builds for every service: its common parameters are
 * the shared base set, and it returns null for extra parameters and for the extra interceptor.
 */
package com.app.taoren.common.net;

import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 *API接口
 */

public class GeneralServiceInfo extends ServiceInfo {
    public static final String BASE_URL = "";

    @Override
    public Map<String, String> getCommonParameters() {
        return getBaseCommonParameters();
    }

    @Override
    public Map<String, String> getExtraParameters(Request request) {
        if (request == null) return null;
        return null;
    }

    @Override
    public String getBaseUrl() {
        return BASE_URL;
    }

    @Override
    public Interceptor getExtraInterceptor() {
        return null;
    }
}

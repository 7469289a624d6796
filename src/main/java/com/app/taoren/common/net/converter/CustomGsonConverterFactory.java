package com.app.taoren.common.net.converter;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Plain Gson conversion. Parse errors keep Gson's message (TRSession looks for "but was BOOLEAN").
 */
public final class CustomGsonConverterFactory {

    public static Converter.Factory create() {
        return GsonConverterFactory.create();
    }
}

package com.quadazo.server_api_manager;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * Retrofit helpers shared by the ApiCalls requests.
 */
public class DataApiMain {

    /**
     * Gives every String-typed call its response body as plain text, and writes a String body as
     * UTF-8 text. Other types are left to Retrofit's own converters.
     */
    public static class StringConverterFactory implements Converter.Factory {

        @Override
        public Converter<?> get(Type type) {
            // Returning null lets Retrofit try its other factories for every type that is not
            // String.
            if (type != String.class) {
                return null;
            }
            return new Converter<String>() {
                @Override
                public String fromBody(ResponseBody body) throws IOException {
                    // string() reads the whole body into memory, and a body can be read only once.
                    return body.string();
                }

                @Override
                public RequestBody toBody(String value) {
                    // The body is always sent as UTF-8 text/plain, whatever the endpoint expects.
                    return RequestBody.create(MediaType.parse("text/plain; charset=UTF-8"), value);
                }
            };
        }
    }
}

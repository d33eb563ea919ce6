package com.quadazo.server_api_manager;

import android.util.Log;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.IOException;

import okio.Buffer;

/**
 * OkHttp interceptor that logs each request and response and then hands on a copy of the response
 * whose body can still be read.
 */
public class RetrofitInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Response response = null;
        com.squareup.okhttp.Request request = chain.request();

        long t1 = System.nanoTime();
        // Only header names are logged; values carry tokens and cookies
        String requestLog = String.format("Sending request %s on %s%n%s",
                request.url(), chain.connection(), request.headers().names());
        // POST logs get an extra leading blank line; otherwise both branches log the same text.
        Log.d("TAG", "Request\n" + (request.method().compareToIgnoreCase("post") == 0 ? "\n" + requestLog : requestLog));

        try {
            response = chain.proceed(request);
            // Returning null ends the chain without a response.
            if (response == null) return null;


            long t2 = System.nanoTime();

            // Elapsed time in ms; for example, t2 - t1 = 12,345,678 ns is logged as 12.3ms.
            String responseLog = String.format("Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers().names());

            // string() reads the whole body into memory and closes it, so large downloads are
            // fully buffered.
            String bodyString = response.body().string();

            Log.d("TAG", "Response" + responseLog + "\n" + bodyString.length() + " chars");

            // The body was consumed above, so it is rebuilt for the caller
            return response.newBuilder()
                    .body(ResponseBody.create(response.body().contentType(), bodyString))
                    .build();
        } catch (IOException ex) {
            // A transport or body read failure goes back to OkHttp, which reports it to the
            // caller's onFailure.
            throw ex;
        } catch (Exception ex) {
            // Any other failure returns whatever was received, which may be null or a response
            // whose body has already been read.
            return response;
        }
    }

    /**
     * Reads a request body as UTF-8 for debugging; building a copy leaves the original request
     * untouched.
     */
    public static String bodyToString(final com.squareup.okhttp.Request request) {
        try {
            final com.squareup.okhttp.Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // The body is null for bodiless requests such as GET, and the NullPointerException
            // that follows is not caught here.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final IOException e) {
            return "did not work";
        }
    }

}

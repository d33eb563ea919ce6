/*
 * Callback with two overloads: raw body text or full Retrofit response.
 */
package com.quadazo.server_api_manager;

import retrofit.Response;

public interface ResponceHandler {

    void dataResponce(String str);

    void dataResponce(Response<String> response);

}

/*
 * Sends catalogue requests to the server at BASEURL and hands each result back through a
 * ResponceHandler callback. Every public method repeats one pattern: build a fresh HTTP/1.1 OkHttp
 * client with a 60-second connect timeout, wrap it in a Retrofit adapter using
 * DataApiMain.StringConverterFactory, create the PostTo service, build a call, attach a
 * RetrofitInterceptor, then enqueue the call so it runs asynchronously. Most request bodies are
 * JSON built from shared static state in Util, such as selected list positions, category keys and
 * filter flags, so that state must be set before a method is called. The handler gets the Response
 * on a reply, or the string "false" on failure.
 */
package com.quadazo.server_api_manager;

import com.quadazo.Util;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.RequestBody;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

public class ApiCalls {
    /**
     * Only get writes this field; every other method declares a local adapter that shadows it, so
     * the field holds the adapter from the most recent get call.
     */
    static Retrofit adapter;
    /**
     * Every request path in this class is resolved against this base. The trailing slash is
     * needed, or Retrofit's resolution would drop the last segment. The system property
     * catalog.api.baseurl points the app at another server, such as the local catalogue stand-in.
     */
    public static final String BASEURL = System.getProperty("catalog.api.baseurl", "https://www.catalog-api.example/api/");

    /**
     * Issues a GET for url, which is resolved against BASEURL, so callers pass a relative path
     * with any query string. Unlike the other methods, all setup runs inside a try block, so an
     * exception thrown while building the client, adapter or call reaches the handler as "false"
     * instead of reaching the caller.
     */
    public static void get(String url, final ResponceHandler responceHandler) {
        try {

            // HTTP/1.1 is the only protocol offered, so the client never negotiates HTTP/2 with
            // the server; every method in this class repeats this setting.
            OkHttpClient okHttpClient = new OkHttpClient()
                    .setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

            // Only the connect phase is bounded here, at 60 seconds; read and write timeouts keep
            // the client's defaults.
            okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

            // The string converter matches the Call<String> that PostTo returns, so the handler
            // receives the reply body as a String inside the Response.
            adapter = new Retrofit.Builder()
                    .baseUrl(BASEURL)
                    .addConverterFactory(new DataApiMain.StringConverterFactory())
                    .client(okHttpClient)
                    .build();

            final PostTo service = adapter.create(PostTo.class);
            Call<String> call = service.getRequest(url);
            // The interceptor is attached after the call object is created but before enqueue,
            // which is where the request is dispatched, so it must stay ahead of enqueue. Because
            // each method builds a new client, interceptors do not pile up across calls.
            adapter.client().interceptors().add(new RetrofitInterceptor());

            // enqueue returns at once and one of the two callbacks runs later, so the result is
            // never available when this method returns.
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Response<String> response) {
                    // The whole Response is passed on, so checking its status and reading its body
                    // is left to the handler.
                    responceHandler.dataResponce(response);
                }

                @Override
                public void onFailure(Throwable t) {
                    System.out.println("Response FAilure" + t.getMessage());
                    // Transport failures, such as a connect timeout after 60 seconds, reach the
                    // handler as the plain string "false", the same marker the catch block below
                    // uses.
                    responceHandler.dataResponce("false");
                }
            });

        } catch (Exception e) {
            // Setup failures use the same "false" marker as the asynchronous failure path, so the
            // handler cannot tell the two apart.
            responceHandler.dataResponce("false");
            System.out.println("Response FAilure" + e.getMessage());
        }
    }

    /**
     * Posts to Product/WebProduct/Post for the child category picked in the header menu:
     * categoryname is the urlkey of the headerList entry at Util.pos and urlkey is the urlkey of
     * its child at Util.ChildPos. Both indexes must point at existing entries; the try block
     * catches only JSONException, so a bad index throws to the caller before any request is made.
     */
    public static void getProduct(final ResponceHandler responceHandler) {

        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {
            // websiteid is the constant 1 in every body this class builds itself.
            jsonObject.put("websiteid", 1);
            jsonObject.put("categoryname", Util.headerList.get(Util.pos).getUrlkey());
            jsonObject.put("urlkey", Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getUrlkey());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        System.out.println("postion" + Util.pos + "  " + Util.ChildPos);

        // The JSON is turned into a string when the body is created here, so later changes to the
        // Util state do not alter this request.
        Call<String> call = service.postRequest("Product/WebProduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));

        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Same request as getProduct but one level deeper in the menu: categoryname is the urlkey of
     * the child at Util.ChildPos and urlkey is that of its own child at Util.CChildPos, so
     * Util.pos, Util.ChildPos and Util.CChildPos must all be valid. With pos 0, ChildPos 2 and
     * CChildPos 1, the lookup walks headerList entry 0, its third child, then that child's second
     * child.
     */
    public static void getProductCh(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("websiteid", 1);
            jsonObject.put("categoryname", Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getUrlkey());

            jsonObject.put("urlkey", Util.headerList.get(Util.pos).getHeaderListChildren().get(Util.ChildPos).getHeaderListChildChildren().get(Util.CChildPos).getUrlkey());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("Product/WebProduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));

        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts to Product/Webparentproduct/Post with the urlkey of the Util.weOfferLists entry at
     * Util.pos; no categoryname is sent. Util.pos is the same index getProduct reads from
     * headerList, so it must be valid for whichever list the caller last set it for.
     */
    public static void getProductwe(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("websiteid", 1);

            jsonObject.put("urlkey", Util.weOfferLists.get(Util.pos).getUrlkey());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("Product/Webparentproduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Asks Product/WebAttributeFilter for the filter attributes of one category. The body carries
     * only categoryurlkey, taken from Util.categoryname, with no websiteid; if Util.categoryname
     * is null the key is left out, since JSONObject.put drops a key whose value is null.
     */
    public static void getFilterAttributes(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("categoryurlkey", Util.categoryname);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("Product/WebAttributeFilter", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Fetches the product series list with a GET and no body; the query string
     * isDeletedRequired=false is part of the relative path, so it is sent as written.
     */
    public static void getProductSeries(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        Call<String> call = service.getRequest("ProductSeries/DdlGetAllProductSeries?isDeletedRequired=false");
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Uses the same endpoint as getProductwe but takes urlkey from Util.categoryname instead of an
     * indexed list, so it depends on no list position.
     */
    public static void getProductweAllCat(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("websiteid", 1);

            jsonObject.put("urlkey", Util.categoryname);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("Product/Webparentproduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts to Product/WebProduct/Post like getProduct, but reads categoryname and urlkey from
     * Util.categoryurlkey and Util.childurlkey instead of walking headerList, so those two fields
     * must be set before the call.
     */
    public static void getProductweAll(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("websiteid", 1);

            jsonObject.put("categoryname", Util.categoryurlkey);

            jsonObject.put("urlkey", Util.childurlkey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        Call<String> call = service.postRequest("Product/WebProduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts a paged search whose searchvalue and pagenumber come from the arguments instead of
     * from Util, so this method reads no shared state. Each page is a separate request; for page 2
     * the body holds websiteid 1, pagenumber 2 and the search text.
     */
    public static void getProductSearch(String searchValue, int pagenumber, final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("websiteid", 1);
            jsonObject.put("pagenumber", pagenumber);
            jsonObject.put("searchvalue", searchValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("product/productsearchpaging/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));

        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts to Product/WebProduct/Post with categoryname and urlkey taken from Util.categoryname
     * and Util.urlkey, the third way this class fills that body after the header-index and
     * categoryurlkey/childurlkey variants.
     */
    public static void getProductSelectAll(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("websiteid", 1);
            jsonObject.put("categoryname", Util.categoryname);
            jsonObject.put("urlkey", Util.urlkey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Call<String> call = service.postRequest("Product/WebProduct/Post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts to Product/WebProductSearchFilter. When Util.isFilter is true the prepared
     * Util.FilterJson is sent as it stands; otherwise a default body is built from Util.categoryID
     * and Util.seriesID with zero counts.
     */
    public static void getFilter(final ResponceHandler responceHandler) {
        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        JSONObject jsonObject = new JSONObject();
        if (Util.isFilter) {
            // The shared object is used directly, not copied, and its contents at the moment the
            // body is created below are what gets sent.
            jsonObject = Util.FilterJson;
        } else {
            try {
                jsonObject.put("websiteid", 1);
                jsonObject.put("categoryid", Util.categoryID);
                jsonObject.put("seriesid", Util.seriesID);
                jsonObject.put("attributes", "");
                jsonObject.put("totalcount", 0);
                // Putting totalcount a second time replaces the first value, so the body holds one
                // totalcount of 0.
                jsonObject.put("totalcount", 0);
                jsonObject.put("rowcount", 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        Call<String> call = service.postRequest("Product/WebProductSearchFilter", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Posts a caller-built JSON object to Product/SaveRequestform without adding any fields. The
     * object must not be null, since toString is called on it while the body is built and no catch
     * surrounds that step.
     */
    public static void postRequest(JSONObject jsonObject, final ResponceHandler responceHandler) {

        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        Call<String> call = service.postRequest("Product/SaveRequestform", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }

    /**
     * Works like postRequest but sends the caller's JSON to ContactUs/post; the handler gets the
     * Response or "false" in the same way.
     */
    public static void postRequestC(JSONObject jsonObject, final ResponceHandler responceHandler) {

        OkHttpClient okHttpClient = new OkHttpClient().setProtocols(Collections.singletonList(Protocol.HTTP_1_1));

        okHttpClient.setConnectTimeout(60, TimeUnit.SECONDS);

        Retrofit adapter = new Retrofit.Builder()
                .baseUrl(BASEURL)
                .addConverterFactory(new DataApiMain.StringConverterFactory())
                .client(okHttpClient)
                .build();

        final PostTo service = adapter.create(PostTo.class);

        Call<String> call = service.postRequest("ContactUs/post", RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        adapter.client().interceptors().add(new RetrofitInterceptor());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Response<String> response) {
                responceHandler.dataResponce(response);
            }

            @Override
            public void onFailure(Throwable t) {
                System.out.println("Response FAilure" + t.getMessage());
                responceHandler.dataResponce("false");
            }
        });
    }
}

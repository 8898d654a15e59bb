// Stand-in for Fast Android Networking's request (not served by any registry): an OkHttp GET whose JSON object body reaches the listener on the main thread.
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;

    ANRequest(String url) {
        this.url = url;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Request request;
        try {
            // OkHttp checks the URL here and percent-encodes characters such as a space in the path.
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            deliverError(listener, new ANError("Invalid URL " + url + ": " + e.getMessage(), e));
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(listener, new ANError("Connection failed for " + url + ": " + e, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (response) {
                    if (!response.isSuccessful()) {
                        deliverError(listener, new ANError("HTTP " + response.code() + " for " + url, null));
                        return;
                    }
                    ResponseBody body = response.body();
                    JSONObject json = new JSONObject(body == null ? "" : body.string());
                    new Handler(Looper.getMainLooper()).post(() -> listener.onResponse(json));
                } catch (IOException | JSONException e) {
                    deliverError(listener, new ANError("Bad response body for " + url + ": " + e.getMessage(), e));
                }
            }
        });
    }

    private static void deliverError(JSONObjectRequestListener listener, ANError error) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(error));
    }

    public static class GetRequestBuilder {

        private final String url;

        GetRequestBuilder(String url) {
            this.url = url;
        }

        /**
         * Returns the builder unchanged in this stub. The library's version turns off response
         * caching for the request.
         */
        public GetRequestBuilder doNotCacheResponse() {
            return this;
        }

        /**
         * The priority is dropped here. The library uses it to order requests in its queue.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(url);
        }
    }
}

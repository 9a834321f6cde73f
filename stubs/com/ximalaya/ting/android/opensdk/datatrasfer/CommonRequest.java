/*
 * Stand-in for the audio platform's Android SDK, which no registry serves: the requests to the
 * platform's open API. A working replacement: each call is a real HTTP GET (parameters as a query
 * string) made on a background thread; the body goes to the caller's parser, the result to
 * onSuccess and any failure (no answer, a status other than 200, a parse error) to onError, both on
 * the main thread. The scheme and host of every URL are replaced by the system property
 * "sleep.server" (default http://127.0.0.1:1, which reaches nothing); ContentServer serves there.
 */
package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.track.SearchTrackListV2;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class CommonRequest {
    public static final String SERVER_PROPERTY = "sleep.server";
    /** Path of the track list of an album (parameters album_id, sort). */
    public static final String SEARCH_TRACKS_PATH = "/tracks/search";
    public static final int ERROR_NO_ANSWER = -1;
    public static final int ERROR_PARSE = -2;

    private static final CommonRequest instance = new CommonRequest();

    public static CommonRequest getInstanse() {
        return instance;
    }

    /** The local server asks for no key, package id or signature, and the server setting decides the scheme. */
    public void setAppkey(String appKey) {
    }

    public void setPackid(String packId) {
    }

    public void init(Context context, String appSecret, DeviceInfoProviderDefault provider) {
    }

    public void setUseHttps(boolean useHttps) {
    }

    public static <T> void baseGetRequest(String url, Map<String, String> params, IDataCallBack<T> callBack,
                                          BaseRequest.IRequestCallBack<T> requestCallBack) {
        String path = URI.create(url).getRawPath();
        new Thread(() -> get(path, params, callBack, requestCallBack)).start();
    }

    public static void searchTrackV2(Map<String, String> params, IDataCallBack<SearchTrackListV2> callBack) {
        new Thread(() -> get(SEARCH_TRACKS_PATH, params, callBack,
                body -> new Gson().fromJson(body, SearchTrackListV2.class))).start();
    }

    private static <T> void get(String path, Map<String, String> params, IDataCallBack<T> callBack,
                                BaseRequest.IRequestCallBack<T> requestCallBack) {
        String body;
        try {
            StringBuilder url = new StringBuilder(System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:1")).append(path);
            if (params != null && !params.isEmpty()) {
                char sep = '?';
                for (Map.Entry<String, String> e : params.entrySet()) {
                    url.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                            .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
                    sep = '&';
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                onMain(() -> callBack.onError(code, "HTTP " + code));
                return;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            onMain(() -> callBack.onError(ERROR_NO_ANSWER, String.valueOf(e)));
            return;
        }
        T result;
        try {
            result = requestCallBack.success(body);
        } catch (Exception e) {
            onMain(() -> callBack.onError(ERROR_PARSE, String.valueOf(e)));
            return;
        }
        onMain(() -> callBack.onSuccess(result));
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}

/*
 * Builds and sends the app's JSON API requests over one shared client with a 15 second connect
 * timeout and a 30 second read timeout. Helpers build a path and go through request(), which
 * resolves it against ApiConfig's base URL, rewrites WebSocket schemes, adds a Bearer token from
 * ApiConfig.prefs and enqueues the call with a ResponseCallback that delivers results on
 * MAIN_HANDLER. ApiConfig.prefs must be set before any request is built. Smaller helpers resolve
 * image paths into URLs, read JSON arrays without nulls and percent-encode query values.
 */
package app.api;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.player.callbacks.JsonResponseCallback;

import connection.HttpCall;

import http.ClientBuilder;
import http.ContentType;
import http.HttpFactory;
import http.ImageLoader;
import http.RequestBuilder;
import http.RequestPayload;
import http.UrlBuilder;

import kotlin.jvm.internal.Intrinsics;

import internal.HttpUtil;

import java.net.URLEncoder;
import java.util.concurrent.TimeUnit;

import net.HttpRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class ApiClient {
    public static final ImageLoader CLIENT;
    public static final Handler MAIN_HANDLER;
    public static final ContentType JSON_TYPE = HttpFactory.parseContentType("application/json; charset=utf-8");

    static {
        ClientBuilder builder = new ClientBuilder();
        TimeUnit tu = TimeUnit.SECONDS;
        builder.connectTimeout = HttpUtil.checkDuration(15L, tu);
        builder.readTimeout = HttpUtil.checkDuration(30L, tu);
        CLIENT = new ImageLoader(builder);
        MAIN_HANDLER = new Handler(Looper.getMainLooper());
    }

    public static void getMedia(String url, boolean force, JsonResponseCallback callback) {
        Intrinsics.checkNotNullParameter(url, "url");
        // Example: url "a b" with force true gives /api/media?url=a%20b&force=1, and with force
        // false the &force=1 part is left off.
        String path = "/api/media?url=" + urlEncode(url) + (force ? "&force=1" : "");
        get(path, callback);
    }

    public static void listFiles(String path, ApiCallback callback) {
        Intrinsics.checkNotNullParameter(path, "path");
        String urlPath = "/api/list?path=" + urlEncode(path);
        get(urlPath, callback);
    }

    public static void login(String username, String password, ApiCallback callback) {
        try {
            Intrinsics.checkNotNullParameter(username, "user");
            Intrinsics.checkNotNullParameter(password, "pass");
            JSONObject body = new JSONObject().put("username", username).put("password", password);
            // LoginCallback stores the token from a successful reply before the caller's callback
            // runs, so later requests carry it.
            ApiCallback wrappedCallback = new LoginCallback(username, callback);
            request("POST", "/api/login", body, wrappedCallback);
        } catch (Throwable t) {
            // Checked exceptions from the JSON puts are rethrown unchanged, without a throws
            // clause on this method.
            throw sneakyThrow(t);
        }
    }

    /**
     * Returns the enqueued call so a caller can hold on to it; the helpers above ignore it.
     */
    public static HttpCall get(String path, ApiCallback callback) {
        return request("GET", path, null, callback);
    }

    public static HttpCall request(String method, String path, JSONObject body, ApiCallback callback) {
        String url;
        if (StringsKt.startsWith(path, "http", false)) {
            url = path;
        } else {
            url = ApiConfig.getApiBase() + path;
        }

        RequestBuilder requestBuilder = new RequestBuilder();
        // Los esquemas WebSocket se piden por HTTP(S)
        if (StringsKt.startsWith(url, "ws:", true)) {
            url = "http:" + url.substring(3);
        } else if (StringsKt.startsWith(url, "wss:", true)) {
            url = "https:" + url.substring(4);
        }
        UrlBuilder urlBuilder = new UrlBuilder();
        urlBuilder.parse(null, url);
        requestBuilder.url = urlBuilder.build();

        SharedPreferences prefs = ApiConfig.prefs;
        Intrinsics.checkNotNull(prefs);
        // With no stored token the header is still sent, as Bearer followed by an empty value.
        String token = prefs.getString("token", "");
        requestBuilder.header("Authorization", "Bearer " + (token == null ? "" : token));

        // POST with no body sends an empty string, DELETE with no body sends {}, and any other
        // method string, including unknown ones, becomes a GET without a body.
        if (Intrinsics.areEqual(method, "POST")) {
            String bodyStr = body != null ? body.toString() : "";
            RequestPayload b = HttpFactory.createBody(bodyStr, JSON_TYPE);
            requestBuilder.method("POST", b);
        } else if (Intrinsics.areEqual(method, "DELETE")) {
            String bodyStr = body != null ? body.toString() : "{}";
            RequestPayload b = HttpFactory.createBody(bodyStr, JSON_TYPE);
            requestBuilder.method("DELETE", b);
        } else {
            requestBuilder.method("GET", null);
        }

        HttpRequest request = requestBuilder.build();
        // The call is enqueued, so the result arrives later through ResponseCallback on the main
        // thread rather than being returned here.
        HttpCall call = new HttpCall(CLIENT, request, false);
        call.enqueue(new ResponseCallback(callback));
        return call;
    }

    public static String resolveUrl(String src) {
        Intrinsics.checkNotNullParameter(src, "image");
        String result;
        if (StringsKt.startsWith(src, "http", false)) {
            result = src;
        } else if (StringsKt.startsWith(src, "/api/", false)) {
            result = ApiConfig.getApiBase() + src;
        } else if (src.length() > 0) {
            String base = ApiConfig.getApiBase();
            result = base + "/app/" + StringsKt.removePrefix(src, "/");
        } else {
            result = "";
        }
        return result;
    }

    /**
     * Returns a new empty array when the key is missing, holds something other than an array, or
     * the lookup throws, so callers can iterate without null checks.
     */
    public static JSONArray optArray(String key, JSONObject o) {
        Intrinsics.checkNotNullParameter(o, "o");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            JSONArray array = o.optJSONArray(key);
            return array != null ? array : new JSONArray();
        } catch (Exception unused) {
            return new JSONArray();
        }
    }

    public static String urlEncode(String v) {
        try {
            Intrinsics.checkNotNullParameter(v, "v");
            String encoded = URLEncoder.encode(v, "UTF-8");
            // URLEncoder turns spaces into +, which is swapped for %20 here; a literal plus was
            // already encoded as %2B and is not affected.
            return StringsKt.replace(encoded, "+", "%20", false);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Relanza la excepción sin declararla
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

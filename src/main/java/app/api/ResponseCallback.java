/*
 * Turns the HTTP layer's asynchronous response or failure into one ApiCallback call on the main
 * thread. On a response it reads the body as text, takes the charset from the content type with
 * UTF-8 as the fallback, and parses the text as a JSON object. It then posts the status code and
 * that object through ApiClient.MAIN_HANDLER. A read or parse problem yields an empty JSON object
 * instead of an exception, and a network failure is reported as status 0 with an empty object.
 */
package app.api;

import connection.HttpCall;

import http.ContentType;
import http.HttpCallback;
import http.HttpFactory;
import http.HttpResponse;
import http.HttpResponseBody;
import http.SourceBody;

import kotlin.jvm.internal.Intrinsics;

import internal.HttpUtil;

import java.io.IOException;
import java.nio.charset.Charset;

import org.json.JSONObject;

import ref.ObjectHolder;

import stream.ByteSource;

import text.Encodings;

import util.Closeables;

public final class ResponseCallback implements HttpCallback {

    public final ApiCallback callback;

    public ResponseCallback(ApiCallback apiCallback) {
        this.callback = apiCallback;
    }

    @Override // http.HttpCallback
    public final void onResponse(HttpCall call, HttpResponse response) {
        // Starts empty, so a missing body or any read error ends as an empty string, which the
        // JSON step below turns into an empty object.
        String str = "";
        try {
            HttpResponseBody responseBody = response.body;
            if (responseBody != null) {
                ByteSource source = ((SourceBody) responseBody).source;
                String text;
                try {
                    SourceBody sourceBody = (SourceBody) responseBody;
                    Object typeValue = sourceBody.contentType;
                    ContentType contentType;
                    // Kind 0 already holds a parsed ContentType; any other kind holds a header
                    // string that is parsed here, and a malformed one counts as no content type.
                    switch (sourceBody.kind) {
                        case 0:
                            contentType = (ContentType) typeValue;
                            break;
                        default:
                            String name = (String) typeValue;
                            contentType = null;
                            if (name != null) {
                                try {
                                    contentType = HttpFactory.parseContentType(name);
                                } catch (IllegalArgumentException unused) {
                                    contentType = null;
                                }
                            }
                            break;
                    }
                    Charset charset;
                    // With no content type, or when the content type yields no charset, the body
                    // is decoded as UTF-8.
                    if (contentType == null || (charset = contentType.charset(Encodings.UTF_8)) == null) {
                        charset = Encodings.UTF_8;
                    }
                    // The charset used for reading comes from HttpUtil.readBomAsCharset, which is
                    // given the source and the charset chosen above.
                    text = source.readString(HttpUtil.readBomAsCharset(source, charset));
                } catch (Throwable t) {
                    // The source is closed on both the failing and the normal path; the rethrown
                    // error is then caught by the outer catch, which leaves str empty.
                    Closeables.closeFinally(source, t);
                    throw t;
                }
                Closeables.closeFinally(source, null);
                String str2 = text;
                if (text != null) {
                    str = str2;
                }
            }
        } catch (Exception unused) {
        }
        // The holder carries the parsed object into the posted Runnable, because a local assigned
        // in both try and catch is not effectively final and cannot be captured.
        final ObjectHolder bodyRef = new ObjectHolder();
        try {
            bodyRef.value = new JSONObject(str);
        } catch (Exception unused2) {
            // Non-JSON text, including the empty string, falls back to an empty object, so this
            // path never hands the callback a null body.
            bodyRef.value = new JSONObject();
        }
        // Post al main thread
        final ApiCallback resultCallback = this.callback;
        ApiClient.MAIN_HANDLER.post(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                resultCallback.onResult(response.code, (JSONObject) bodyRef.value);
            }
        });
    }

    @Override // http.HttpCallback
    public final void onFailure(HttpCall call, IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        // Post al main thread
        final ApiCallback resultCallback = this.callback;
        ApiClient.MAIN_HANDLER.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // Status 0 marks a request that got no HTTP response, which sets it apart from any
                // real status code.
                resultCallback.onResult(0, new JSONObject());
            }
        });
    }
}

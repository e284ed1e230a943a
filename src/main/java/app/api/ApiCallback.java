/*
 * Receives the HTTP status and parsed JSON body of each finished request.
 */
package app.api;

import org.json.JSONObject;

/**
 * Callback invocado en el main thread de Android al terminar cada request.
 */
public interface ApiCallback {
    void onResult(int httpStatus, JSONObject body);
}

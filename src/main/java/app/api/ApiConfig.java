/*
 * Holds process-wide configuration: the preferences that ApiClient reads for the API base URL and
 * the login token, and a settings map built from a JSON object. prefs must be assigned before
 * getApiBase or any request runs.
 */
package app.api;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import kotlin.collections.MapsKt;

import okhttp3.OkHttpClient;

public abstract class ApiConfig {
    public static SharedPreferences prefs;
    public static SharedPreferences secondaryPrefs;
    /**
     * Volatile so a map swapped in by storeSettings is seen by other threads; since the map is
     * filled before it is assigned, readers get a finished map.
     */
    public static volatile Map settings = MapsKt.emptyMap();
    public static final OkHttpClient lock = new OkHttpClient();

    public static String getApiBase() {
        SharedPreferences preferences = prefs;
        Intrinsics.checkNotNull(preferences);
        // The default base is used both when the key is absent and when getString returns null.
        String string = preferences.getString("api_base", "https://api.example");
        return string != null ? string : "https://api.example";
    }

    public static void storeSettings(JSONObject data) {
        if (data == null) return;
        Map<String, String> map = new LinkedHashMap<>();
        try {
            Iterator<String> keys = data.keys();
            Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
            while (keys.hasNext()) {
                String key = keys.next();
                String value = data.optString(key);
                Intrinsics.checkNotNull(key);
                // Empty keys and empty values are skipped, values are read with optString so
                // numbers or nested objects are stored as text, and a parse error keeps the
                // entries gathered so far.
                if (key.length() > 0) {
                    Intrinsics.checkNotNull(value);
                    if (value.length() > 0) {
                        map.put(key, value);
                    }
                }
            }
        } catch (Exception ignored) {
            // ignorar errores de parsing
        }
        // The new map replaces the old one whole, so keys missing from data are gone afterwards; a
        // null data leaves the old map in place.
        settings = map;
    }
}

/*
 * Checks two things against the local API server that AppTestBase starts. The first test points
 * api_base at several bases in turn. It checks that an auth error, a second scheme, a non-JSON
 * file and a refused connection each reach the callback as a status and a JSONObject. The second
 * test checks which /api/dns override entries MultiHandler(1) keeps in ApiConfig.settings.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import app.api.ApiClient;
import app.api.ApiConfig;
import app.fragment.MultiHandler;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends AppTestBase {
    private int status;
    private JSONObject body;

    /**
     * status is reset to -1 so that waitFor only ends once this call's reply arrives. Even a
     * refused connection reports 0, never -1.
     */
    private void get(String path) throws Exception {
        status = -1;
        ApiClient.get(path, (code, json) -> {
            status = code;
            body = json;
        });
        waitFor(() -> status != -1);
    }

    @Test
    public void errorsReachTheCallbackAsStatusAndObject() throws Exception {
        ApiConfig.prefs.edit().putString("api_base", base()).remove("token").commit();
        get("/api/menu");
        assertEquals(401, status);
        assertEquals("Sesión no válida", body.optString("error"));
        // With the token removed, the test expects the same 401 through a ws base.
        ApiConfig.prefs.edit().putString("api_base", "ws://127.0.0.1:" + server.port()).commit();
        get("/api/menu");
        assertEquals(401, status);
        get("/media/el-rio.vtt");
        assertEquals(200, status);
        assertEquals(0, body.length());
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there.
        // The connection is therefore refused, which the test expects as status 0 with an empty
        // body.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.prefs.edit().putString("api_base", "http://127.0.0.1:" + closedPort).commit();
        get("/api/menu");
        assertEquals(0, status);
        assertEquals(0, body.length());
    }

    @Test
    public void dnsOverridesAreTakenOnlyFromAnOkReplyAndSkipEmptyEntries() throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
        ApiClient.get("/api/dns", new MultiHandler(1));
        waitFor(() -> "127.0.0.1".equals(ApiConfig.settings.get("cdn.example")));
        // A reply whose ok field is false must leave the one override loaded from the server
        // untouched.
        new MultiHandler(1).onResult(200, new JSONObject("{\"ok\":false,\"overrides\":{\"a.example\":\"10.0.0.1\"}}"));
        assertEquals(1, ApiConfig.settings.size());
        // An ok reply replaces the whole map. An empty host and an empty address are both skipped,
        // and the number 5 is stored as the text "5", so exactly one entry remains.
        new MultiHandler(1).onResult(200, new JSONObject("{\"ok\":true,\"overrides\":{\"\":\"10.0.0.1\",\"b.example\":\"\",\"c.example\":5}}"));
        assertNull(ApiConfig.settings.get("cdn.example"));
        assertEquals("5", ApiConfig.settings.get("c.example"));
        assertEquals(1, ApiConfig.settings.size());
    }
}

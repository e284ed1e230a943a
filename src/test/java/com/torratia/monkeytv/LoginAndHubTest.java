/*
 * Robolectric tests of login and the hub it opens. Blank fields get a local message, and a wrong
 * password waits for the server's error text. A good login shows the user name and seven menu
 * tiles starting with Películas, and it stores the user name but not the password in the
 * monkeytv_credentials preferences.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginAndHubTest extends AppTestBase {
    @Test
    public void emptyFieldsAskForUserAndPassword() throws Exception {
        // The message is asserted right after logIn with no wait, so blank fields have to be
        // rejected without waiting on a server reply.
        logIn("", "");
        assertEquals("Escribe tu usuario y contraseña", ((TextView) view(R.id.login_msg)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        logIn("ana", "mala");
        waitFor(() -> ((TextView) view(R.id.login_msg)).getText().toString().contains("incorrectos"));
    }

    @Test
    public void loginOpensTheHubWithTheMenuTiles() throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
        assertEquals("ana", ((TextView) view(R.id.hub_user)).getText().toString());
        RecyclerView grid = view(R.id.hub_grid);
        assertEquals(7, grid.getAdapter().getItemCount());
        assertTrue(((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tile_label)).getText().toString().equals("Películas"));
        SharedPreferences saved = activity.getSharedPreferences("monkeytv_credentials", 0);
        assertEquals("ana", saved.getString("u", null));
        // Key p must be absent: the login keeps the user name only and never writes the password
        // to preferences.
        assertFalse(saved.contains("p"));
    }
}

/*
 * Drives the browsing screens through real clicks after logging in. It picks hub tiles by position
 * and waits on list counts and texts that depend on the test server's data. Tile 0 leads to a
 * four-item catalog whose first item shows its synopsis and toggles its favourite. Tile 3 then
 * lists that favourite, tile 1 leads to a series with two seasons, and tile 2 leads to search
 * filtered by type.
 */
package com.torratia.monkeytv;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrowseTest extends AppTestBase {
    /**
     * The hub's tiles come from the /api/menu reply, so the helper waits until the grid has any
     * item before clicking a position.
     */
    private void openHubTile(int index) throws Exception {
        logIn("ana", "mono123");
        waitFor(() -> count(R.id.hub_grid) > 0);
        list(R.id.hub_grid).findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void catalogOpensDetailsWithSynopsisAndTogglesFavourite() throws Exception {
        openHubTile(0);
        waitFor(() -> count(R.id.cat_grid) == 4);
        list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        // This runs without waiting, so the title must be shown from the clicked item before any
        // details reply arrives.
        assertEquals("El Río (2019)", text(R.id.det_title));
        waitFor(() -> text(R.id.det_synopsis).contains("hermanos"));
        // The label first settles from the favourites check and then flips after the toggle reply.
        // Both changes arrive asynchronously, so each is waited for.
        waitFor(() -> text(R.id.det_fav).equals("☆ Favorito"));
        view(R.id.det_fav).performClick();
        waitFor(() -> text(R.id.det_fav).equals("★ En favoritos"));

        // The first back leaves the details screen and the second leaves the catalog, which
        // returns to the hub.
        activity.onBackPressed();
        activity.onBackPressed();
        list(R.id.hub_grid).findViewHolderForAdapterPosition(3).itemView.performClick();
        waitFor(() -> count(R.id.cat_grid) == 1);
        assertEquals("El Río (2019)", ((TextView) list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_title)).getText().toString());
    }

    @Test
    public void seriesDetailsListSeasonsAndTheFirstSeasonsEpisodes() throws Exception {
        openHubTile(1);
        waitFor(() -> count(R.id.cat_grid) == 1);
        list(R.id.cat_grid).findViewHolderForAdapterPosition(0).itemView.performClick();
        // The series has two season chips. The first season is opened automatically with two
        // episodes, and tapping the second chip reloads the list with one.
        waitFor(() -> ((LinearLayout) view(R.id.det_seasons_row)).getChildCount() == 2);
        waitFor(() -> count(R.id.det_episodes) == 2);
        ((LinearLayout) view(R.id.det_seasons_row)).getChildAt(1).performClick();
        waitFor(() -> count(R.id.det_episodes) == 1);
    }

    @Test
    public void searchFindsOnlyTheChosenType() throws Exception {
        openHubTile(2);
        ((EditText) view(R.id.search_input)).setText("o");
        ((EditText) view(R.id.search_input)).setText("los");
        // With the default type the query finds nothing. After switching the type to series, the
        // same query finds exactly one result.
        view(R.id.search_btn).performClick();
        waitFor(() -> text(R.id.search_status).contains("Sin resultados"));
        view(R.id.search_type_series).performClick();
        view(R.id.search_btn).performClick();
        waitFor(() -> count(R.id.search_results) == 1);
    }
}

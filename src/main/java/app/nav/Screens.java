/*
 * Builds the screens that the lists open: details and catalog fragments with their arguments,
 * and the player activity with the extras its onCreate reads.
 */
package app.nav;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torratia.monkeytv.player.PlayerActivity;

import app.media.CatalogFragment;
import app.media.DetailsFragment;

/**
 * The Bundle keys and Intent extra names written here are what the receiving screens read back.
 * Renaming a key on one side only leaves the other side reading its default.
 */
public final class Screens {
    /**
     * Every argument is stored as given, including empty strings. FragmentItemHandler always
     * passes an empty imdbScore and the item's Date and ImdbId, or empty strings when they are
     * missing.
     */
    public static DetailsFragment newDetails(String title, String url, String image, boolean asSeries, String date, String imdbId, String imdbScore) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("url", url);
        args.putString("image", image);
        args.putBoolean("asSeries", asSeries);
        args.putString("date", date);
        args.putString("imdbId", imdbId);
        args.putString("imdbScore", imdbScore);
        DetailsFragment fragment = new DetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CatalogFragment newCatalog(String title, String path) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("path", path);
        CatalogFragment fragment = new CatalogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the context must be an Activity, as the fragment
     * context passed by ResultCallback is. The extras written are exactly title, url, image,
     * mediaType and isLive.
     */
    public static void startPlayer(Context context, String title, String url, String image, String mediaType, boolean isLive) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("image", image);
        intent.putExtra("mediaType", mediaType);
        intent.putExtra("isLive", isLive);
        context.startActivity(intent);
    }
}

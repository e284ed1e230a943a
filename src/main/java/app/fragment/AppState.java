/*
 * Static app-wide state; MultiHandler mode 0 refills favoriteIds from API responses.
 */
package app.fragment;

import java.util.LinkedHashSet;

public abstract class AppState {
    public static String moviesFolder = "Peliculas";
    public static final LinkedHashSet favoriteIds = new LinkedHashSet();
}

/*
 * Click handler for the actions of a movie detail screen, chosen by an int. Action 0 launches the
 * player with the item's own title and URL and the last argument true. Action 1 passes false and,
 * for a series with episodes, plays the first episode instead. Any other action builds a trailer
 * query from the cleaned title and a year found in it, and sends it to the API with a
 * ResultCallback bound to the fragment.
 */
package app.media;

import android.view.View;

import app.api.ApiClient;
import app.callback.ResultCallback;
import http.ImageLoader;
import text.RegexMatch;
import kotlin.text.StringsKt;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class DetailActionClickListener implements View.OnClickListener {

    public final int action;

    public final DetailsFragment fragment;

    public DetailActionClickListener(DetailsFragment movieDetailFragment, int i2) {
        this.action = i2;
        this.fragment = movieDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsFragment movieDetailFragment = this.fragment;
                int i2 = DetailsFragment.defaultSeasonIndex;
                movieDetailFragment.launchPlayer(movieDetailFragment.title, movieDetailFragment.url, movieDetailFragment.imageUrl, true);
                return;
            case 1:
                DetailsFragment movieDetailFragment2 = this.fragment;
                int i3 = DetailsFragment.defaultSeasonIndex;
                // Series start with their first episode
                if (movieDetailFragment2.isSeries && (!movieDetailFragment2.episodes.isEmpty())) {
                    JSONObject jSONObject = (JSONObject) movieDetailFragment2.episodes.get(0);
                    // A missing "Title" falls back to the show's title, and a missing "Url" gives
                    // an empty string.
                    String strOptString = jSONObject.optString("Title", movieDetailFragment2.title);
                    String strOptString2 = jSONObject.optString("Url", "");
                    movieDetailFragment2.launchPlayer(strOptString, strOptString2, movieDetailFragment2.imageUrl, false);
                    return;
                }
                movieDetailFragment2.launchPlayer(movieDetailFragment2.title, movieDetailFragment2.url, movieDetailFragment2.imageUrl, false);
                return;
            default:
                DetailsFragment movieDetailFragment3 = this.fragment;
                int i4 = DetailsFragment.defaultSeasonIndex;
                // Strip a "(year)" suffix from the title and look up the year separately
                Pattern patternCompile = Pattern.compile("\\(\\d{4}\\).*");
                String str = movieDetailFragment3.title;
                String strTrim = StringsKt.trim((CharSequence) patternCompile.matcher(str).replaceAll("")).toString();
                // The year is the first standalone 19xx or 20xx anywhere in the original title, so
                // "Heat (1995) HD" gives "1995". A title without one sends an empty year.
                Pattern patternCompile2 = Pattern.compile("\\b(19\\d\\d|20\\d\\d)\\b");
                String str2 = movieDetailFragment3.title;
                Matcher matcher = patternCompile2.matcher(str2);
                RegexMatch matchResultNextMatch = !matcher.find(0) ? null : new RegexMatch(matcher, str2);
                String strGroup = matchResultNextMatch != null ? matchResultNextMatch.matcher.group() : null;
                String str3 = strGroup != null ? strGroup : "";
                ImageLoader imageLoader = ApiClient.CLIENT;
                ResultCallback resultCallback = new ResultCallback(2, movieDetailFragment3);
                // Both query values are URL-encoded, so spaces or ampersands in a title do not
                // split the query string.
                ApiClient.get("/api/trailer?title=" + ApiClient.urlEncode(strTrim) + "&year=" + ApiClient.urlEncode(str3), resultCallback);
                return;
        }
    }
}

/*
 * Binds one of three kinds of list item, chosen once per adapter by its constructor: catalog rows
 * from JSON, continue-watching cards from history entries, or agenda posters from JSON. The
 * private primary constructor stores a type code, a host object, the items and an untyped
 * listener; each public constructor fixes how host and listener are later cast. onCreateViewHolder
 * inflates the layout for the adapter's single type, and onBindViewHolder then fills it. Titles
 * are cleaned with shared regexes in the companion object before display, and the agenda branch
 * also derives a subtitle, a liga dot and a language badge from each entry.
 */
package app.media

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiClient
import com.bumptech.glide.Glide
import com.torratia.monkeytv.R
import org.json.JSONObject
import java.util.regex.Pattern

/**
 * host and listener are typed loosely, so each bind branch casts them back to what its public
 * constructor passed; only these three constructors decide which pairing of type, host and
 * listener can exist.
 */
class MediaAdapter private constructor(
    private val viewType: Int,  // 0 = CATALOG, 1 = CONTINUE, 2 = AGENDA
    private val host: Any,      // host fragment, or the liga id set for AGENDA
    private val items: List<Any>,
    @JvmField val listener: Function<Unit>
) : RecyclerView.Adapter() {

    /** Catalog list rows. */
    constructor(frag: CatalogFragment, rows: List<JSONObject>, listener: (JSONObject) -> Unit) :
            this(TYPE_CATALOG, frag, rows, listener)

    /** Continue-watching adapter. */
    constructor(frag: ContinueWatchingFragment, items: List<HistoryEntry>, listener: () -> Unit) :
            this(TYPE_CONTINUE, frag, items, listener)

    /** Agenda posters; entries whose url id is in [ligaIds] show the liga dot. */
    constructor(items: List<JSONObject>, ligaIds: LinkedHashSet<Long>, listener: (JSONObject) -> Unit) :
            this(TYPE_AGENDA, ligaIds, items, listener)

    override fun getItemCount(): Int = items.size

    /** Plain holder for the catalog rows and continue-watching cards. */
    open class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Looks up its views once when created, so agenda binds can reuse them without repeated
     * findViewById calls.
     */
    class PosterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.card_title)
        val subtitleView: TextView = itemView.findViewById(R.id.card_subtitle)
        val posterImage: ImageView = itemView.findViewById(R.id.card_image)
        val badgeView: TextView = itemView.findViewById(R.id.card_badge)
        val ligaDot: View = itemView.findViewById(R.id.card_favdot)
    }


    /**
     * The layout depends on the adapter-wide viewType rather than the position, so every item in
     * one adapter gets the same layout.
     */
    override fun onCreateViewHolder(parent: RecyclerView): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_CATALOG -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_list_row, parent, false)
            )
            TYPE_CONTINUE -> ItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_continue, parent, false)
            )
            else -> PosterViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_poster, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            TYPE_CATALOG -> {
                val row = items[position] as JSONObject
                val titleView = holder.itemView.findViewById<TextView>(R.id.row_title)
                val iconView = holder.itemView.findViewById<ImageView>(R.id.row_icon)
                // Tries the "Title" key, then "title", then falls back to an empty string.
                val rawTitle = row.optString("Title", row.optString("title", ""))
                titleView.text = RawTitleRegex
                    .matcher(rawTitle).replaceAll("").trim()

                // Icon is shown only when the row has an image
                val image = row.optString("Image", row.optString("image", ""))
                if (image.isNotEmpty()) {
                    iconView.visibility = View.VISIBLE
                    // The image value is passed through ApiClient.resolveUrl before Glide loads it
                    // into the icon.
                    Glide.with(iconView)
                        .load(ApiClient.resolveUrl(image))
                        .centerInside()
                        .into(iconView)
                } else {
                    // Hiding the icon clears any image left on a recycled view from an earlier
                    // row.
                    iconView.visibility = View.GONE
                }

                holder.itemView.onFocusChangeListener = FocusHighlightListener(0)
                @Suppress("UNCHECKED_CAST")
                val onRowClick = listener as (JSONObject) -> Unit
                holder.itemView.setOnClickListener { onRowClick(row) }
            }

            TYPE_CONTINUE -> {
                val e = items[position] as HistoryEntry
                val frag = host as ContinueWatchingFragment

                val nameView = holder.itemView.findViewById<TextView>(R.id.cw_name)
                val metaView = holder.itemView.findViewById<TextView>(R.id.cw_meta)
                val barView = holder.itemView.findViewById<View>(R.id.cw_bar)
                val deleteBtn = holder.itemView.findViewById<TextView>(R.id.cw_delete)
                val posterView = holder.itemView.findViewById<ImageView>(R.id.cw_poster)
                val playBtn = holder.itemView.findViewById<View>(R.id.cw_play)

                // Use local name that doesn't shadow the property
                val entryName = e.title
                nameView.text = entryName

                // Progress percent, clamped to 5..95; 10 when the duration is unknown
                val cur_ = e.progressSec
                val dur_ = e.durationSec
                // Integer math, for example position 1200 of 3000 gives 40; position 10 of 3000
                // gives 0, which is raised to 5.
                val pct_ = if (dur_ > 0) (cur_ * 100 / dur_).coerceIn(5, 95) else 10

                // Meta line: "Reanudar en 12:03 de 45:00 · 27% · Serie"
                val sb = StringBuilder("Reanudar en ").append(ContinueWatchingFragment.formatTime(frag, cur_))
                // Without a known duration only the resume time is shown, with no total and no
                // percent.
                if (dur_ > 0) sb.append(" de ").append(ContinueWatchingFragment.formatTime(frag, dur_)).append("  ·  ").append(pct_).append("%")
                if (e.mediaType.contains("series")) sb.append("  ·  Serie")
                metaView.text = sb.toString()

                // Progress bar width (parent is LinearLayout weight)
                val bParams = barView.layoutParams as LinearLayout.LayoutParams
                // The weight equals the percent, so a 27% entry gets weight 27 and its share of
                // the row is set against the other weighted children of the LinearLayout.
                bParams.weight = pct_.toFloat()
                barView.layoutParams = bParams

                val poster = ApiClient.resolveUrl(e.image)
                if (poster.isNotEmpty()) {
                    val context = frag.requireContext()
                    Glide.with(context)
                        .load(poster)
                        .centerCrop()
                        .dontAnimate()
                        .disallowHardwareConfig()
                        .into(posterView)
                } else {
                    // Clearing the image and any pending load and setting the card background
                    // keeps a recycled view from showing a previous entry's poster.
                    Glide.with(posterView).clear(posterView)
                    posterView.setImageResource(android.R.color.transparent)
                    posterView.setBackgroundResource(R.drawable.bg_card)
                }

                // Focusing either button records this bind-time position in the fragment's
                // selectedIndex.
                playBtn.setOnFocusChangeListener { _, _ ->
                    frag.selectedIndex[0] = position
                }
                // Clicks on this card go through actionClickListener and historyClickListener
                // rather than the listener passed to the constructor.
                playBtn.setOnClickListener(ActionClickListener(frag, 0, e))
                deleteBtn.setOnFocusChangeListener { _, _ ->
                    frag.selectedIndex[0] = position
                }
                // The adapter itself is passed along with the fragment and entry.
                deleteBtn.setOnClickListener(HistoryClickListener(frag, e, this, 0))
            }

            else -> { // TYPE_AGENDA
                // onCreateViewHolder builds a PosterViewHolder for this type, which is what this
                // cast expects.
                val ph = holder as PosterViewHolder
                val item = items[position] as JSONObject
                // When neither title key is present the fallback text is "Sin título"; it is
                // cleaned by the same regex as catalog titles.
                val rawTitle = item.optString("Title", item.optString("title", "Sin título"))
                val name = RawTitleRegex
                    .matcher(rawTitle).replaceAll("").trim()
                ph.titleView.text = name

                // Subtitle: the date when present, else a year found in the cleaned title
                val date = item.optString("Date", "")
                val yearMatcher = YearRegex.matcher(name)
                var year: String? = null
                // The year is searched in the cleaned title, so "Película 2019" yields "2019".
                if (yearMatcher.find()) year = yearMatcher.group()
                ph.subtitleView.text = when {
                    // Only the first ten characters of the date are kept, and a date wins over a
                    // year.
                    date.isNotEmpty() -> "\uD83D\uDCC5 " + date.take(10)
                    year != null -> year
                    else -> ""
                }

                // Liga dot — when the id in the entry's url is in the liga id set
                val url = item.optString("Url", item.optString("url", ""))
                val ligaMatcher = LigaFavRegex.matcher(url)
                var ligaId: String? = null
                // For a url ending in "?id=42&x=1" the first group is "42", which is then
                // converted to a Long and looked up in the host set.
                if (ligaMatcher.find()) ligaId = ligaMatcher.group(1)
                @Suppress("UNCHECKED_CAST")
                val ligaIds = host as Set<Long>
                val isLiga = ligaId != null && ligaIds.contains(ligaId.toLong())
                ph.ligaDot.visibility = if (isLiga) View.VISIBLE else View.GONE

                // Language badge (LATINO / SUB / ESP / none)
                data class Badge(val text: String, val bg: Int, val fg: Int)
                var badge: Badge? = null
                val lowerTitle = name.lowercase()
                // The checks run in order, so a title containing both "(lat)" and "[sub]" gets the
                // LATINO badge; matching runs on the lowercased name, which is why the patterns
                // are written in lowercase.
                when {
                    LatinoRegex.matcher(lowerTitle).find() ->
                        badge = Badge("\uD83C\uDDF2\uD83C\uDDFD LATINO", Color.parseColor("#059669"), Color.WHITE)
                    SubRegex.matcher(lowerTitle).find() ->
                        badge = Badge("\uD83D\uDCAC SUB", Color.parseColor("#d97706"), Color.parseColor("#0b0f19"))
                    EspRegex.matcher(lowerTitle).find() ->
                        badge = Badge("\uD83C\uDDEA\uD83C\uDDF8 ESP", Color.parseColor("#dc2626"), Color.WHITE)
                }
                ph.badgeView.run {
                    if (badge != null) {
                        visibility = View.VISIBLE
                        text = badge.text
                        // A new rounded drawable with a 10f corner radius is built on every bind
                        // and tinted with the badge's background color.
                        val bg = GradientDrawable().apply {
                            setColor(badge.bg)
                            cornerRadius = 10f
                        }
                        background = bg
                        setTextColor(badge.fg)
                    } else visibility = View.GONE
                }

                // Poster image via Glide
                val glide = Glide.with(ph.posterImage)
                val imgUrl = ApiClient.resolveUrl(item.optString("Image", item.optString("image", "")))
                glide.load(imgUrl)
                    .dontAnimate()
                    .centerInside()
                    .into(ph.posterImage)

                // Focus highlight and click callback
                ph.itemView.onFocusChangeListener = FocusHighlightListener(1)
                @Suppress("UNCHECKED_CAST")
                val onItemClick = listener as (JSONObject) -> Unit
                // The agenda constructor supplies a (JSONObject) -> Unit; the click passes this
                // item's JSON object to it.
                ph.itemView.setOnClickListener { onItemClick(item) }
            }
        }
    }

    /**
     * Patterns are compiled once and shared by every adapter instance.
     */
    companion object {
        private const val TYPE_CATALOG = 0
        private const val TYPE_CONTINUE = 1
        private const val TYPE_AGENDA = 2

        /**
         * Strips a leading "R:" with optional spaces and an optional parenthesized number,
         * case-insensitively, so "r : (3) Foo" becomes "Foo".
         */
        private val RawTitleRegex: Pattern =
            Pattern.compile("^\\s*R\\s*:\\s*(?:\\(\\d+\\))?\\s*", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
        /**
         * Matches a whole word from 1900 to 2099; the first such match is used as the year.
         */
        private val YearRegex: Pattern = Pattern.compile("\\b(19\\d\\d|20\\d\\d)\\b")
        /**
         * Captures the digits of an id query parameter, whether it comes first after "?" or later
         * after "&".
         */
        private val LigaFavRegex: Pattern = Pattern.compile("[?&]id=(\\d+)")
        private val LatinoRegex: Pattern = Pattern.compile("latino|\\(lat\\)|\\[lat\\]")
        private val SubRegex: Pattern = Pattern.compile("\\*sub\\*|subtitulad|\\(sub\\)|\\[sub\\]")
        private val EspRegex: Pattern = Pattern.compile("castellano|\\(esp\\)|\\[esp\\]")
    }
}

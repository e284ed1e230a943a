/*
 * Gathers many single-method callback roles in one class; the constructor's mode picks the branch
 * in each method that switches on it, while accept, release, the two setters and createExtractors
 * ignore it. Roles include player listener notifications, codec scoring, reflective extractor
 * lookup, API response handling and apply-based conversions. Modes 7 and 8 of apply convert
 * between Bundle and CaptionCue using matching keys and span type codes, and modes 1 and 2 create
 * a mode-3 handler for reading command values. decodeOriented is a static helper for decoding
 * image bytes with EXIF rotation.
 */
package app.fragment;

import analytics.AnalyticsCallback;
import analytics.EventCollector;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.fragment.app.r_2;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ApiConfig;

import base.Mapping;

import caption.CaptionCue;
import caption.ColorSpan;
import caption.FontColorSpan;
import caption.MarkerSpan;
import caption.SpanBundler;

import codec.CodecInfo;
import codec.CodecSelector;
import codec.ScoreProvider;

import collect.CompoundOrder;
import collect.FrozenList;
import collect.SortOrder;

import com.torratia.monkeytv.player.PlayerActivity;

import common.CommandEntry;
import common.Flags;
import common.PlayerListener;

import cues.CueResolver;

import decoder.ImageDecodeException;

import exif.ExifReader;
import exif.ExifTag;

import extractor.ConstructorSupplier;
import extractor.DefaultExtractorFactory;
import extractor.ExtractorFactory;
import extractor.StreamExtractor;

import extractors.FormatExtractor;

import http.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Pattern;

import loader.Releasable;

import org.json.JSONArray;
import org.json.JSONObject;

import playback.SessionImpl;

import player.PlaybackFailure;
import player.PlayerImpl;

import session.CommandSet;
import session.ControllerRecord;
import session.SessionController;

import shared.ValueConsumer;

import source.SourceEntry;

import text.CueSorter;
import text.SubtitleParserFactory;
import text.TimedCues;

import util.IterationFinishedEvent;
import util.ListenerEvent;
import util.Platform;
import util.TimeSource;
import util.ValueFunction;

// One class serving many callback roles; mode selects the behaviour of each callback.
public final class MultiHandler implements ApiCallback, ListenerEvent, IterationFinishedEvent, ValueFunction,
        ValueConsumer, ScoreProvider, ConstructorSupplier, ExtractorFactory, Releasable, Mapping {
    /**
     * Fixed for the object's lifetime; every switch on it has a default branch, so any unlisted
     * value selects that method's default behaviour.
     */
    public final int mode;

    public MultiHandler(int mode) {
        this.mode = mode;
    }

    // static helpers
    public static Bitmap decodeOriented(int length, byte[] data) throws ImageDecodeException {
        // Decodes only the first length bytes; a null result, meaning the bytes are not a
        // decodable image, becomes ImageDecodeException reporting both the array length and the
        // requested length.
        Bitmap decoded = BitmapFactory.decodeByteArray(data, 0, length);
        if (decoded == null) {
            throw new ImageDecodeException(
                    "Could not decode image data with BitmapFactory. (data.length = " + data.length +
                            ", input length = " + length + ")");
        }

        ExifReader exif;
        // EXIF is parsed from a second stream over the same byte range; the try closes it, and an
        // IOException while parsing is rethrown as ImageDecodeException.
        try (InputStream in = new ByteArrayInputStream(data, 0, length)) {
            exif = new ExifReader(in);
        } catch (IOException io) {
            throw new ImageDecodeException(io);
        }

        ExifTag orientTag = exif.getAttribute("Orientation");
        // Orientation stays 1, the EXIF value for upright, when the tag is absent or its value
        // does not parse as a number.
        int orientation = 1;
        if (orientTag != null) {
            try {
                orientation = orientTag.getIntValue(exif.byteOrder);
            } catch (NumberFormatException ignored) {
            }
        }

        // Orientations that share a rotation are grouped, so 4, 5 and 7 get the same turn as 3, 8
        // and 6; values 1, 2 and any unknown number leave the bitmap as decoded.
        int degrees = switch (orientation) {
            case 3, 4 -> 180;
            case 6, 7 -> 90;
            case 5, 8 -> 270;
            default -> 0;
        };

        // Skipped at 0 so an upright image returns the bitmap already decoded; otherwise
        // createBitmap yields a new rotated bitmap whose sides swap for 90 and 270, e.g. 400x300
        // becomes 300x400.
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            decoded = Bitmap.createBitmap(decoded, 0, 0, decoded.getWidth(), decoded.getHeight(), matrix, false);
        }
        return decoded;
    }

    /**
     * Holds nothing, so releasing does nothing.
     */
    @Override
    public void release() {

    }

    /**
     * Runs the callback of a ControllerRecord whatever the mode; any other argument type fails
     * with ClassCastException.
     */
    @Override
    public void accept(Object value) {
        ((ControllerRecord) value).callback.invoke();
    }

    /**
     * Ignores the factory and returns this, so chained builder-style calls still work;
     * setTranscodingEnabled below follows the same pattern.
     */
    @Override
    public ExtractorFactory setSubtitleParserFactory(SubtitleParserFactory factory) {
        return this;
    }

    /**
     * Mode 3 passes the listener a PlaybackFailure built from 2, a new r_2(1) and 1003 through
     * onPlayerError; every other mode just calls onRenderedFirstFrame. The listener must be a
     * PlayerListener in both cases.
     */
    @Override
    public void invoke(Object listener) {
        switch (mode){
            case 3 -> {
                int flag = PlayerImpl.INITIAL_FLAG;
                r_2 callback = new r_2(1);
                ((PlayerListener) listener).onPlayerError(new PlaybackFailure(2, callback, 1003));
            }
            default -> {
                ((PlayerListener) listener).onRenderedFirstFrame();
            }
        }
    }

    @Override
    public ExtractorFactory setTranscodingEnabled(boolean enabled) {
        return this;
    }

    /**
     * Mode 12 gives 1 to names with either checked prefix, -1 to the one listed raw audio decoder
     * only when SDK_INT is below 26, and 0 otherwise; e.g. that decoder scores -1 on SDK 25 but 0
     * on SDK 26. Every other mode gives 1 only for the first prefix and 0 for everything else.
     */
    @Override
    public int getScore(Object value) {
        switch (mode) {
            case 12 -> {
                CodecInfo codec = (CodecInfo) value;
                Pattern pattern = CodecSelector.NAME_PATTERN;
                String name = codec.name;
                if (!name.startsWith("OMX.google")) {
                    if(name.startsWith("c2.android")){
                        return 1;
                    }
                    return (Platform.SDK_INT < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) ? -1 : 0;
                }
                return 1;
            }
            default -> {
                CodecInfo codec = (CodecInfo) value;
                Pattern pattern = CodecSelector.NAME_PATTERN;
                return codec.name.startsWith("OMX.google") ? 1 : 0;
            }
        }

    }

    /**
     * Ignores the URI and response headers; each call returns a fresh one-element array from
     * createDefaultExtractors.
     */
    @Override
    public StreamExtractor[] createExtractors(Uri uri, Map responseHeaders) {
        return createDefaultExtractors();
    }

    @Override
    public void invoke(Object listener, Flags flags) {
        AnalyticsCallback callback = (AnalyticsCallback) listener;
    }

    /**
     * Reflection failures reach the caller, so a missing class surfaces as ClassNotFoundException,
     * not null; asSubclass also throws ClassCastException if the class is not a StreamExtractor.
     */
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        switch (mode){
            case 17 -> {
                // Mode 17 returns null when the static isAvailable call returns anything but
                // Boolean.TRUE, null included; otherwise it returns the constructor taking one
                // int.
                int[] order = DefaultExtractorFactory.DEFAULT_ORDER;
                // the FLAC extension is only used when its native library is present
                return !Boolean.TRUE.equals(
                        Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null))
                        ? null :
                        Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(StreamExtractor.class)
                                .getConstructor(Integer.TYPE);
            }
            default -> {
                // Every other mode returns the no-argument constructor of the MIDI extractor
                // without any availability check.
                int[] order = DefaultExtractorFactory.DEFAULT_ORDER;
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(StreamExtractor.class)
                        .getConstructor();
            }
        }
    }


    /**
     * A new array and a new FormatExtractor are made per call, so callers never share extractor
     * instances.
     */
    public StreamExtractor[] createDefaultExtractors() {
            return new StreamExtractor[] {new FormatExtractor()};
    }

    @Override
    public void onResult(int status, JSONObject body) {
        switch (mode) {
            case 0 -> {
                Intrinsics.checkNotNullParameter(body, "body");
                // Mode 0 acts only on HTTP status 200 with ok true; any other response leaves
                // favoriteIds untouched, and break leaves the switch without running the default
                // branch, since arrow cases do not fall through.
                if (status != 200 || !body.optBoolean("ok")){
                  break;
                }
                // Cleared before refilling so the set mirrors only the latest response; the
                // LinkedHashSet keeps response order and drops repeats, e.g. ids [5, 3, 5] leave
                // {5, 3}.
                AppState.favoriteIds.clear();
                ImageLoader client = ApiClient.CLIENT;
                JSONArray array = ApiClient.optArray("ids", body);
                int i = 0;
                int length = array.length();
                while (i < length) {
                    // optLong yields 0 for an element that cannot be read as a number, so such
                    // entries are stored as id 0.
                    AppState.favoriteIds.add(Long.valueOf(array.optLong(i)));
                    i++;
                }
            }
            default -> {
                int flag = PlayerActivity.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(body, "b");
                // Other modes ignore the status code and check only ok; optJSONObject hands null
                // to storeSettings when overrides is missing or not an object.
                if (body.optBoolean("ok")) {
                    SharedPreferences sharedPreferences = ApiConfig.prefs;
                    ApiConfig.storeSettings(body.optJSONObject("overrides"));
                }
            }
        }
    }

    /**
     * Each mode casts the argument to the type it expects, so a mismatched mode and argument fails
     * with ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        switch (mode){
            case 1 -> {
                SessionImpl session = (SessionImpl) o;
                // Mode 1 calls checkThread before reading availableCommands; mode 2 reaches the
                // commands through the controller without that call.
                session.checkThread();
                CommandSet commandSet = session.availableCommands;
                // getClass() here only forces a NullPointerException for a null command set; the
                // mode-3 handler and the commands go to c_2.g0, and the result is copied into a
                // FrozenList.
                commandSet.getClass();
                return FrozenList.copyOf(com.bumptech.glide.c_2.g0(new MultiHandler(3), commandSet.commands));
            }
            case 2 -> {
                SessionController controller = (SessionController) o;
                CommandSet commandSet = controller.getAvailableCommands();
                commandSet.getClass();
                return FrozenList.copyOf(com.bumptech.glide.c_2.g0(new MultiHandler(3), commandSet.commands));
            }
            // Mode 0 wraps the TimeSource in a new EventCollector per call.
            case 0 -> {
                return new EventCollector((TimeSource) o);
            }
            // Mode 3 returns the CommandEntry's value; it is the handler that modes 1 and 2 pass
            // along with the commands.
            case 3 -> {
                CommandEntry entry = (CommandEntry) o;
                CommandSet empty = CommandSet.EMPTY;
                return entry.value;
            }
            // Modes 4 and 5 read the start time and the duration of a TimedCues.
            case 4 -> {
                TimedCues cues = (TimedCues) o;
                SortOrder order = CueResolver.PRIORITY_ORDER;
                return cues.startTimeUs;
            }
            case 5 -> {
                TimedCues cues = (TimedCues) o;
                SortOrder order = CueResolver.PRIORITY_ORDER;
                return cues.durationUs;
            }
            // Mode 6 returns its argument unchanged once it has been cast to SourceEntry.
            case 6 -> {
                return (SourceEntry) o;
            }
            case 7 -> {
                // rebuilds a cue from its bundled form
                CharSequence charSequence;
                Bundle bundle = (Bundle) o;
                CharSequence charSequence2 = bundle.getCharSequence(CaptionCue.KEY_TEXT);
                // A missing text leaves the cue text null; text without a span list is used as
                // stored.
                if (charSequence2 != null) {
                    // Each span bundle carries start, end, flags, a type code and a params bundle,
                    // in the form mode 8 writes them.
                    ArrayList arrayList = bundle.getParcelableArrayList(CaptionCue.KEY_CUSTOM_SPANS);
                    if (arrayList != null) {
                        SpannableString spannableString = SpannableString.valueOf(charSequence2);
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            Bundle bundle2 = (Bundle) it.next();
                            int spanStart = bundle2.getInt(SpanBundler.KEY_START);
                            int spanEnd = bundle2.getInt(SpanBundler.KEY_END);
                            int spanFlags = bundle2.getInt(SpanBundler.KEY_FLAGS);
                            // Type defaults to -1 when absent; codes 1, 2 and 3 rebuild
                            // FontColorSpan, ColorSpan and MarkerSpan, matching mode 8, and any
                            // other code is skipped.
                            int type = bundle2.getInt(SpanBundler.KEY_TYPE, -1);
                            Bundle bundle3 = bundle2.getBundle(SpanBundler.KEY_PARAMS);
                            if (type == 1) {
                                // These getClass() calls make a missing params bundle or font
                                // family fail with NullPointerException before a span is set.
                                bundle3.getClass();
                                String fontFamily = bundle3.getString(FontColorSpan.KEY_FONT_FAMILY);
                                fontFamily.getClass();
                                int color = bundle3.getInt(FontColorSpan.KEY_COLOR);
                                spannableString.setSpan(
                                        new FontColorSpan(color, fontFamily), spanStart, spanEnd,
                                        spanFlags);
                            } else if (type != 2) {
                                if (type != 3) {
                                    continue;
                                }
                                spannableString.setSpan(new MarkerSpan(), spanStart, spanEnd,
                                        spanFlags);
                            } else {
                                bundle3.getClass();
                                int foregroundColor = bundle3.getInt(ColorSpan.KEY_FOREGROUND_COLOR);
                                int backgroundColor = bundle3.getInt(ColorSpan.KEY_BACKGROUND_COLOR);
                                int windowColor = bundle3.getInt(ColorSpan.KEY_WINDOW_COLOR);
                                spannableString.setSpan(
                                        new ColorSpan(foregroundColor, backgroundColor, windowColor), spanStart,
                                        spanEnd, spanFlags);
                            }
                        }
                        charSequence = spannableString;
                    } else {
                        charSequence = charSequence2;
                    }
                } else {
                    charSequence = null;
                }

                // Alignments are null when absent; the conditionals pass each value through
                // unchanged.
                Layout.Alignment serializable = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_TEXT_ALIGNMENT);
                Layout.Alignment alignment = serializable != null ? serializable : null;
                Layout.Alignment serializable2 = (Layout.Alignment) bundle.getSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT);
                Layout.Alignment alignment2 = serializable2 != null ? serializable2 : null;
                // A parcelable bitmap takes precedence; otherwise the PNG bytes that mode 8 writes
                // are decoded, and an absent or undecodable byte array leaves the bitmap null.
                Bitmap bitmap = bundle.getParcelable(CaptionCue.KEY_BITMAP_PARCELABLE);

                if (bitmap == null) {
                    byte[] byteArray = bundle.getByteArray(CaptionCue.KEY_BITMAP_BYTES);
                    bitmap =
                            byteArray != null ? BitmapFactory.decodeByteArray(byteArray, 0,
                                    byteArray.length) : null;
                }

                String lineKey = CaptionCue.KEY_LINE;
                // -3.4028235E38f is -Float.MAX_VALUE; it and Integer.MIN_VALUE mark unset float
                // and int fields throughout this mode.
                float line = -3.4028235E38f;
                int lineType = Integer.MIN_VALUE;

                // Line value and line type are taken only as a pair: if either key is missing both
                // stay unset, e.g. a line of 0.5 stored without a line type is dropped.
                if (bundle.containsKey(lineKey)) {
                    String lineTypeKey = CaptionCue.KEY_LINE_TYPE;
                    if (bundle.containsKey(lineTypeKey)) {
                        line = bundle.getFloat(lineKey);
                        lineType = bundle.getInt(lineTypeKey);
                    } else {
                        lineType = Integer.MIN_VALUE;
                    }
                }
                String lineAnchorKey = CaptionCue.KEY_LINE_ANCHOR;
                int lineAnchor = bundle.containsKey(lineAnchorKey) ? bundle.getInt(lineAnchorKey) : Integer.MIN_VALUE;
                String positionKey = CaptionCue.KEY_POSITION;
                float position = bundle.containsKey(positionKey) ? bundle.getFloat(positionKey) : -3.4028235E38f;
                String positionAnchorKey = CaptionCue.KEY_POSITION_ANCHOR;
                int positionAnchor = bundle.containsKey(positionAnchorKey) ? bundle.getInt(positionAnchorKey) : Integer.MIN_VALUE;
                String textSizeKey = CaptionCue.KEY_TEXT_SIZE;
                float textSize = -3.4028235E38f;
                int textSizeType = Integer.MIN_VALUE;
                // Text size follows the same both-or-neither rule as the line.
                if (bundle.containsKey(textSizeKey)) {
                    String textSizeTypeKey = CaptionCue.KEY_TEXT_SIZE_TYPE;
                    if (bundle.containsKey(textSizeTypeKey)) {
                        textSize = bundle.getFloat(textSizeKey);
                        textSizeType = bundle.getInt(textSizeTypeKey);
                    }
                }
                String sizeKey = CaptionCue.KEY_SIZE;
                float size = bundle.containsKey(sizeKey) ? bundle.getFloat(sizeKey) : -3.4028235E38f;
                String bitmapHeightKey = CaptionCue.KEY_BITMAP_HEIGHT;
                float bitmapHeight = bundle.containsKey(bitmapHeightKey) ? bundle.getFloat(bitmapHeightKey) : -3.4028235E38f;
                String windowColorKey = CaptionCue.KEY_WINDOW_COLOR;
                boolean hasWindowColor = bundle.containsKey(windowColorKey);
                // Window color defaults to -16777216, which is 0xFF000000, opaque black;
                // windowColorSet is true only when the color key exists and the stored flag is
                // true.
                int color = hasWindowColor ? bundle.getInt(windowColorKey) : -16777216;
                String windowColorSetKey = CaptionCue.KEY_WINDOW_COLOR_SET;
                boolean windowColorSet = hasWindowColor & bundle.getBoolean(windowColorSetKey, false);
                String verticalTypeKey = CaptionCue.KEY_VERTICAL_TYPE;
                int verticalType = bundle.containsKey(verticalTypeKey) ? bundle.getInt(verticalTypeKey) : Integer.MIN_VALUE;
                String shearDegreesKey = CaptionCue.KEY_SHEAR_DEGREES;
                // Shear defaults to 0, not the unset marker; in this constructor call the text
                // size type comes before the text size.
                return new CaptionCue(charSequence, alignment, alignment2, bitmap, line,
                        lineType,
                        lineAnchor,
                        position, positionAnchor, textSizeType, textSize, size, bitmapHeight, windowColorSet, color, verticalType,
                        bundle.containsKey(shearDegreesKey) ? bundle.getFloat(shearDegreesKey) : 0.0f);
            }
            case 8 -> {
                // writes a cue into its bundled form
                CaptionCue cue = (CaptionCue) o;
                // Mode 8 is the inverse of mode 7; getClass() rejects a null cue with
                // NullPointerException.
                cue.getClass();
                Bundle bundle = new Bundle();
                CharSequence charSequence = cue.text;
                if (charSequence != null) {
                    bundle.putCharSequence(CaptionCue.KEY_TEXT, charSequence);
                    // Custom spans are collected only when the text is Spanned; plain text is
                    // stored alone.
                    if (charSequence instanceof Spanned) {
                        Spanned spanned = (Spanned) charSequence;
                        String startKey = SpanBundler.KEY_START;
                        ArrayList arrayList = new ArrayList();
                        // Each span is bundled with its type code, 1 for FontColorSpan, 2 for
                        // ColorSpan and 3 for MarkerSpan, which has no params; these codes must
                        // stay in step with mode 7.
                        FontColorSpan[] spans = spanned.getSpans(0, spanned.length(), FontColorSpan.class);
                        for (FontColorSpan span : spans) {
                            span.getClass();
                            Bundle bundle2 = new Bundle();
                            String fontFamily = span.fontFamily;
                            bundle2.putString(FontColorSpan.KEY_FONT_FAMILY, fontFamily);
                            int color = span.color;
                            bundle2.putInt(FontColorSpan.KEY_COLOR, color);
                            arrayList.add(SpanBundler.bundleSpan(spanned, span, 1, bundle2));
                        }
                        ColorSpan[] spans2 = spanned.getSpans(0, spanned.length(), ColorSpan.class);
                        for (ColorSpan span2 : spans2) {
                            span2.getClass();
                            Bundle bundle3 = new Bundle();
                            bundle3.putInt(ColorSpan.KEY_FOREGROUND_COLOR, span2.foregroundColor);
                            bundle3.putInt(ColorSpan.KEY_BACKGROUND_COLOR, span2.backgroundColor);
                            int windowColor = span2.windowColor;
                            bundle3.putInt(ColorSpan.KEY_WINDOW_COLOR, windowColor);
                            arrayList.add(SpanBundler.bundleSpan(spanned, span2, 2, bundle3));
                        }
                        MarkerSpan[] spans3 = spanned.getSpans(0, spanned.length(), MarkerSpan.class);
                        for (MarkerSpan span3 : spans3) {
                            arrayList.add(SpanBundler.bundleSpan(spanned, span3, 3, null));
                        }
                        // The list is stored only when non-empty, so mode 7 then keeps the text as
                        // stored.
                        if (!arrayList.isEmpty()) {
                            bundle.putParcelableArrayList(CaptionCue.KEY_CUSTOM_SPANS, arrayList);
                        }
                    }
                }
                // Every layout field is written unconditionally, unset markers included, so mode 7
                // finds each key and restores the same values; e.g. an unset line is still
                // -Float.MAX_VALUE after a round trip.
                bundle.putSerializable(CaptionCue.KEY_TEXT_ALIGNMENT, cue.textAlignment);
                bundle.putSerializable(CaptionCue.KEY_MULTI_ROW_ALIGNMENT, cue.multiRowAlignment);
                bundle.putFloat(CaptionCue.KEY_LINE, cue.line);
                bundle.putInt(CaptionCue.KEY_LINE_TYPE, cue.lineType);
                bundle.putInt(CaptionCue.KEY_LINE_ANCHOR, cue.lineAnchor);
                bundle.putFloat(CaptionCue.KEY_POSITION, cue.position);
                bundle.putInt(CaptionCue.KEY_POSITION_ANCHOR, cue.positionAnchor);
                bundle.putInt(CaptionCue.KEY_TEXT_SIZE_TYPE, cue.textSizeType);
                bundle.putFloat(CaptionCue.KEY_TEXT_SIZE, cue.textSize);
                bundle.putFloat(CaptionCue.KEY_SIZE, cue.size);
                bundle.putFloat(CaptionCue.KEY_BITMAP_HEIGHT, cue.bitmapHeight);
                bundle.putBoolean(CaptionCue.KEY_WINDOW_COLOR_SET, cue.windowColorSet);
                bundle.putInt(CaptionCue.KEY_WINDOW_COLOR, cue.windowColor);
                bundle.putInt(CaptionCue.KEY_VERTICAL_TYPE, cue.verticalType);
                bundle.putFloat(CaptionCue.KEY_SHEAR_DEGREES, cue.shearDegrees);
                Bitmap bitmap = cue.bitmap;
                // Bitmaps travel as PNG bytes, not as a parcelable, so mode 7 decodes a new bitmap
                // from them; PNG is lossless, so the quality argument 0 does not degrade the
                // image.
                if (bitmap != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    com.bumptech.glide.c_2.v(compressed);
                    bundle.putByteArray(CaptionCue.KEY_BITMAP_BYTES, stream.toByteArray());
                }

                return bundle;
            }
            default -> {
                TimedCues cues = (TimedCues) o;
                CompoundOrder order = CueSorter.START_ORDER;
                // The sentinel is Long.MIN_VALUE + 1; e.g. it yields 0L, while 2000000 is returned
                // as is.
                long startTimeUs = cues.startTimeUs;
                // an unset start time sorts as zero
                return startTimeUs == -9223372036854775807L ? 0L : startTimeUs;
            }
        }
    }
}

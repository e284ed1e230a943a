/*
 * Value type for one watch-history record: media URL, title, image, progress and duration in
 * seconds, and media type. equals compares all six fields, and hashCode mixes them in the same
 * order with the factor 31.
 */
package app.media;

import java.util.Objects;

public final class HistoryEntry {

    public final String mediaUrl;

    public final String title;

    public final String image;

    public final int progressSec;

    public final int durationSec;

    public final String mediaType;

    /**
     * The two ints come first, as progress then duration, followed by mediaUrl, title, image and
     * mediaType, which differs from the field order.
     */
    public HistoryEntry(int i2, int i3, String str, String str2, String str3, String str4) {
        this.mediaUrl = str;
        this.title = str2;
        this.image = str3;
        this.progressSec = i2;
        this.durationSec = i3;
        this.mediaType = str4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistoryEntry)) {
            return false;
        }
        HistoryEntry historyEntry = (HistoryEntry) obj;
        return Objects.equals(this.mediaUrl, historyEntry.mediaUrl) && Objects.equals(this.title, historyEntry.title) && Objects.equals(this.image, historyEntry.image) && this.progressSec == historyEntry.progressSec && this.durationSec == historyEntry.durationSec && Objects.equals(this.mediaType, historyEntry.mediaType);
    }

    @Override
    public final int hashCode() {
        // mediaUrl and mediaType are dereferenced directly here, so a null in either throws, while
        // equals treats null fields with Objects.equals.
        return this.mediaType.hashCode() + ((((androidx.activity.f_2.g(this.image, androidx.activity.f_2.g(this.title, this.mediaUrl.hashCode() * 31, 31), 31) + this.progressSec) * 31) + this.durationSec) * 31);
    }

    @Override
    public final String toString() {
        return "Entry(mediaUrl=" + this.mediaUrl + ", title=" + this.title + ", image=" + this.image + ", progressSec=" + this.progressSec + ", durationSec=" + this.durationSec
                + ", mediaType=" + this.mediaType + ")";
    }
}

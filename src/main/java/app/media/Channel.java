/*
 * Value type for one live channel: a title, a stream URL and its EPG list, compared on all three
 * in equals and in toString.
 */
package app.media;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class Channel {

    public final String title;

    public final String url;

    /**
     * ChannelEpgAdapter reads each element as a ProgramSlot whose first is the title and whose
     * second is the start time in Unix seconds.
     */
    public final List epg;

    public Channel(String str, String str2, ArrayList arrayList) {
        this.title = str;
        this.url = str2;
        this.epg = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Channel)) {
            return false;
        }
        Channel channel = (Channel) obj;
        return Objects.equals(this.title, channel.title) && Objects.equals(this.url, channel.url) && Objects.equals(this.epg, channel.epg);
    }

    @Override
    public final int hashCode() {
        // title and epg are dereferenced directly, so a null in either throws here.
        return this.epg.hashCode() + androidx.activity.f_2.g(this.url, this.title.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        return "Channel(title=" + this.title + ", url=" + this.url + ", epg=" + this.epg + ")";
    }
}

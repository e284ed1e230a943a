/*
 * One-argument function with two modes. Mode 0 is a predicate that is true when a HistoryEntry's
 * mediaUrl equals the stored value. Any other mode returns the stored value followed by the string
 * argument.
 */
package app.media;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class MediaUrlLambda extends Lambda implements Function1 {

    public final int mode;

    public final String value;

    public MediaUrlLambda(int i2, String str) {
        super(1);
        this.mode = i2;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.value;
        switch (this.mode) {
            case 0:
                HistoryEntry historyEntry = (HistoryEntry) obj;
                // Objects.equals makes a null stored value match entries whose mediaUrl is also
                // null.
                return Boolean.valueOf(Objects.equals(historyEntry.mediaUrl, str));
            default:
                String str2 = (String) obj;
                return str + str2;
        }
    }
}

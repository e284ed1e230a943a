/*
 * Immutable pair of two int values, progressSec and durationSec, with value equality over both
 * fields, a hash that combines them and a readable toString.
 */
package app.api;

public final class LocalProgress {
    public final int progressSec;
    public final int durationSec;

    public LocalProgress(int progressSec, int durationSec) {
        this.progressSec = progressSec;
        this.durationSec = durationSec;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocalProgress)) return false;
        LocalProgress that = (LocalProgress) other;
        return progressSec == that.progressSec && durationSec == that.durationSec;
    }

    @Override
    public int hashCode() {
        // Example: progress 10 and duration 60 hash to 10 * 31 + 60 = 370; equal objects always
        // share a hash.
        return progressSec * 31 + durationSec;
    }

    @Override
    public String toString() {
        return "LocalProgress(progressSec=" + progressSec + ", durationSec=" + durationSec + ")";
    }
}

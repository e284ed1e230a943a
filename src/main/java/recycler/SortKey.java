/* Sort orders of the lists: kind 1 puts newer files first, kind 2 orders EPG programmes by start. */
package recycler;

import java.io.File;
import java.util.Comparator;

import app.model.ProgramSlot;

public final class SortKey implements Comparator<Object> {
    public final int kind;

    public SortKey(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 1) return Long.compare(((File) b).lastModified(), ((File) a).lastModified());
        return Long.compare(((Number) ((ProgramSlot) a).second).longValue(), ((Number) ((ProgramSlot) b).second).longValue());
    }
}

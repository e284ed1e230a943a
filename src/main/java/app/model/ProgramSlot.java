/* One EPG programme: its title (first) and start time in epoch seconds (second). */
package app.model;

public final class ProgramSlot {
    public final Object first;
    public final Object second;

    public ProgramSlot(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}

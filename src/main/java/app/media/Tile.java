/*
 * Immutable value holding a name, path, icon and local flag, with equality over all four fields.
 */
package app.media;

import java.util.Objects;

public final class Tile {
    public final String name;
    public final String path;
    public final String icon;
    public final boolean local;

    public Tile(String name, String path, String icon, boolean local) {
        this.name = name;
        this.path = path;
        this.icon = icon;
        this.local = local;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Tile)) {
            return false;
        }
        Tile tile = (Tile) obj;
        // Objects.equals lets two tiles with null in the same field compare equal; local is a
        // primitive and is compared directly.
        return Objects.equals(this.name, tile.name) && Objects.equals(this.path, tile.path) && Objects.equals(this.icon, tile.icon) && this.local == tile.local;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.local) + androidx.activity.f_2.g(this.icon, androidx.activity.f_2.g(this.path, this.name.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // Example output: Tile(name=Movies, path=/x, icon=null, local=false).
        return "Tile(name=" + this.name + ", path=" + this.path + ", icon=" + this.icon + ", local=" + this.local + ")";
    }
}

/* Stand-in for the image library's internals (not served here): a key of three classes. */
package util;

import java.util.Objects;

public final class ClassTripleKey {
    private final Class<?> first;
    private final Class<?> second;
    private final Class<?> third;

    public ClassTripleKey(Class<?> first, Class<?> second, Class<?> third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ClassTripleKey && first == ((ClassTripleKey) o).first && second == ((ClassTripleKey) o).second && third == ((ClassTripleKey) o).third;
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second, third);
    }
}

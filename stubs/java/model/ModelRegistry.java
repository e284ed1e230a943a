/* Stand-in for the image library's internals (not served here): the registry of model loaders by class. */
package model;

import java.util.ArrayList;

public final class ModelRegistry {
    public final Object source;

    public ModelRegistry(Object source) {
        this.source = source;
    }

    public ArrayList<Object> find(Class<?> type) {
        return new ArrayList<>();
    }
}

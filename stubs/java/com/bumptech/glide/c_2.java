/* Stand-in for a shared helper of the libraries (not served here): state checks and list mapping. */
package com.bumptech.glide;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import base.Mapping;

public final class c_2 {
    public static void v(boolean expression) {
        if (!expression) throw new IllegalStateException();
    }

    public static void w(Object value) {
        if (value == null) throw new NullPointerException();
    }

    public static List<Object> g0(Mapping mapping, Collection<?> items) {
        List<Object> out = new ArrayList<>();
        for (Object item : items) out.add(mapping.apply(item));
        return out;
    }
}

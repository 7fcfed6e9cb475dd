/*
 * Maps each element of a list through a function into a new ArrayList in the same order, so an
 * empty list gives an empty list.
 */
package com.cytavex.android.obiletpartnerapp.util;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class ArrayUtils {

    private ArrayUtils() { }

    public static <A, B> List<B> map(List<A> list, Function<A, B> mapper) {
        List<B> result = new ArrayList<>();
        for (A item : list) {
            result.add(mapper.apply(item));
        }
        return result;
    }
}

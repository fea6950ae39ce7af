package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List helpers. */
public final class EmptyLists {
    private EmptyLists() {
    }

    /** A list of the given items, in order. */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** A new empty list. */
    public static <T> List<T> emptyList() {
        return new ArrayList<>();
    }

    /** A new list of the array's items, in order. */
    public static <T> ArrayList<T> arrayListOf(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}

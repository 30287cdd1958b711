package co.dalvevel.izmb.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Small list helpers usable on every API level (no java.util.function).
 */
public final class ListUtils {

    /** A test on one element. */
    public interface Predicate<T> {
        boolean test(T item);
    }

    /** Tells whether two elements count as the same. */
    public interface Matcher<T> {
        boolean matches(T a, T b);
    }

    private ListUtils() {
    }

    /**
     * The first element that passes the test, or null (also for a null list).
     */
    public static <T> T findFirst(List<T> list, Predicate<? super T> predicate) {
        if (list == null) {
            return null;
        }
        for (T item : list) {
            if (predicate.test(item)) {
                return item;
            }
        }
        return null;
    }

    public static <T> T find(List<T> list, Predicate<? super T> predicate) {
        return findFirst(list, predicate);
    }

    /**
     * A new list in which, of the elements that match each other, only the last one is kept, at
     * its own position; the order of the kept elements is unchanged.
     */
    public static <T> List<T> keepLastOccurrences(List<T> list, Matcher<? super T> matcher) {
        List<T> result = new ArrayList<>();
        if (list == null) {
            return result;
        }
        for (int i = 0; i < list.size(); i++) {
            T item = list.get(i);
            boolean laterMatch = false;
            for (int j = i + 1; j < list.size() && !laterMatch; j++) {
                laterMatch = matcher.matches(item, list.get(j));
            }
            if (!laterMatch) {
                result.add(item);
            }
        }
        return result;
    }
}

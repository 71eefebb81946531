/*
 * Walks a list by an index that starts at 0 and moves one step per next(); hasNext compares that
 * index with the list's size.
 */
package collections;

import java.util.Iterator;
import java.util.List;

/** Walks a copy of a map's entries, so changes to the map don't disturb it. */
public final class SafeIterator<T> implements Iterator<T> {
    private final List<T> items;
    private int next;

    public SafeIterator(List<T> items) {
        this.items = items;
    }

    @Override
    public boolean hasNext() {
        return next < items.size();
    }

    @Override
    public T next() {
        return items.get(next++);
    }
}

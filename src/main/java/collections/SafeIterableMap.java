/*
 * Wraps a LinkedHashMap, so iteration follows insertion order. Each iterator walks a list of the
 * entries copied when it is created, so putIfAbsent and remove during a walk neither throw nor
 * change what that walk visits.
 */
package collections;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** A map whose entries can be walked while keys come and go: each walk sees the entries it began with. */
public final class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final Map<K, V> entries = new LinkedHashMap<>();

    public V putIfAbsent(K key, V value) {
        return entries.putIfAbsent(key, value);
    }

    public V remove(K key) {
        return entries.remove(key);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new SafeIterator<>(new ArrayList<>(entries.entrySet()));
    }
}

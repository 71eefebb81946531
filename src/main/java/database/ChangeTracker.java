/*
 * Keeps each observer with its ObserverEntry in a SafeIterableMap, so observers can be added or
 * removed while the map is walked.
 */
package database;

import collections.SafeIterableMap;

/** Tells the observers of the database's tables which of them changed. */
public final class ChangeTracker {
    public final SafeIterableMap<ChangeObserver, ObserverEntry> observers = new SafeIterableMap<>();
}

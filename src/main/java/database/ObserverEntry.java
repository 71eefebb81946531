/*
 * Pairs an observer with its matching step: changed names are compared case-insensitively with the
 * observer's tables, and the observer is called once with the matches, or not at all.
 */
package database;

import java.util.HashSet;
import java.util.Set;

/** Holds an observer and tells it which of its tables changed. */
public final class ObserverEntry {
    public final ChangeObserver observer;

    public ObserverEntry(ChangeObserver observer) {
        this.observer = observer;
    }

    /** Tells the observer those changed tables that it watches, if any; names match in any case. */
    public void notifyByTableNames(String[] changedTables) {
        // Collects the observer's own spelling of each name, once. Example: watching {"User"} and
        // given {"USER", "user"} gives {"User"}.
        Set<String> invalidated = new HashSet<>();
        for (String watched : observer.tables) {
            for (String changed : changedTables) {
                if (watched.equalsIgnoreCase(changed)) {
                    invalidated.add(watched);
                }
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}

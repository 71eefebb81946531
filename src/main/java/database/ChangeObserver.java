/*
 * Base for observers fixed at construction to a list of table names; ObserverEntry calls
 * onInvalidated with the matching changed names.
 */
package database;

import java.util.Set;

/** Watches tables of the database. */
public abstract class ChangeObserver {
    public final String[] tables;

    protected ChangeObserver(String... tables) {
        this.tables = tables;
    }

    /** Told the watched tables that changed. */
    public abstract void onInvalidated(Set<String> tables);
}

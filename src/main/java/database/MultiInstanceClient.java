/*
 * Holds the ChangeTracker through which table changes from other database instances reach
 * observers.
 */
package database;

/** Passes the table changes that other instances of the database report on to its tracker. */
public final class MultiInstanceClient {
    public final ChangeTracker tracker;

    public MultiInstanceClient(ChangeTracker tracker) {
        this.tracker = tracker;
    }
}

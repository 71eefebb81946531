/*
 * Links a user to a SessionManager and dispatcher; session holds the opened session, and released
 * marks that the hold was given up.
 */
package drm;

/** A user's hold on the session that its manager opens for it. */
public final class SessionReference {
    public final SessionManager manager;
    public final Object dispatcher;
    public boolean released;
    public Session session;

    public SessionReference(SessionManager manager, Object dispatcher) {
        this.manager = manager;
        this.dispatcher = dispatcher;
    }
}

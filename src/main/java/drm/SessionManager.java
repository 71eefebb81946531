/*
 * Counts preparations and keeps a looper and its session references. acquireSession returns a new
 * Session on each call, built from its arguments, so two calls never share a session.
 */
package drm;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import media.MediaItemSnapshot;

/** Opens sessions for media items while it is prepared. */
public final class SessionManager {
    public int prepareCount;
    public Looper looper;
    public final List<SessionReference> references = new ArrayList<>();

    public Session acquireSession(Looper looper, Object dispatcher, MediaItemSnapshot item, boolean reportAcquire) {
        return new Session(looper, dispatcher, item);
    }
}

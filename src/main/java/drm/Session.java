/*
 * An immutable record of one session: the media item it was opened for, the looper its events run
 * on and the dispatcher that receives them.
 */
package drm;

import android.os.Looper;

import media.MediaItemSnapshot;

/** A session opened for one media item; its events go to the dispatcher on the looper. */
public final class Session {
    public final Looper looper;
    public final Object dispatcher;
    public final MediaItemSnapshot item;

    public Session(Looper looper, Object dispatcher, MediaItemSnapshot item) {
        this.looper = looper;
        this.dispatcher = dispatcher;
        this.item = item;
    }
}

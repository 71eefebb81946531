/*
 * An immutable request naming the Uri of the playlist to load.
 */
package hls;

import android.net.Uri;

public final class PlaylistRequest {
    public final Uri uri;

    public PlaylistRequest(Uri uri) {
        this.uri = uri;
    }
}

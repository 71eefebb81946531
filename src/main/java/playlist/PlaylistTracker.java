package playlist;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/** The playlist bundle of each playlist uri. */
public final class PlaylistTracker {
    public final Map<Uri, PlaylistBundle> bundles = new HashMap<>();
}

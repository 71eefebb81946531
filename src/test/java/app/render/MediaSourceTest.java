package app.render;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Looper;

import drm.SessionManager;
import drm.SessionReference;

import extractor.SeekPoints;
import extractor.SeekResult;

import hls.PlaylistLoader;
import hls.PlaylistRequest;
import hls.TrackerOwner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import media.MediaItemSnapshot;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playlist.PlaylistBundle;
import playlist.PlaylistTracker;

import source.ProgressivePeriod;

import tracking.TrackerHolder;

@RunWith(RobolectricTestRunner.class)
public class MediaSourceTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private static void run(Object arg1, int kind, Object arg2) {
        new DeferredAction(arg1, kind, arg2).run();
    }

    private Uri playlist(String text) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return Uri.fromFile(file);
    }

    @Test
    public void preparedManagerOpensSession() {
        SessionManager manager = new SessionManager();
        manager.looper = Looper.getMainLooper();
        MediaItemSnapshot item = new MediaItemSnapshot();
        SessionReference reference = new SessionReference(manager, "dispatcher");
        run(reference, 9, item);
        assertNull(reference.session);
        manager.prepareCount = 1;
        reference.released = true;
        run(reference, 9, item);
        assertNull(reference.session);
        reference.released = false;
        run(reference, 9, item);
        assertSame(item, reference.session.item);
        assertSame(manager.looper, reference.session.looper);
        assertEquals(List.of(reference), manager.references);
    }

    @Test
    public void requestReloadsTrackedBundle() throws Exception {
        Uri uri = playlist("#EXTM3U\n#EXT-X-VERSION:3\n");
        PlaylistBundle bundle = new PlaylistBundle(uri);
        bundle.playlist = "#EXTM3U\n";
        PlaylistTracker tracker = new PlaylistTracker();
        tracker.bundles.put(uri, bundle);
        run(new PlaylistLoader(new TrackerHolder(new TrackerOwner(tracker))), 10, new PlaylistRequest(uri));
        assertEquals("#EXTM3U\n#EXT-X-VERSION:3\n", bundle.playlist);
    }

    @Test
    public void bundleLoadsGivenUri() throws Exception {
        PlaylistBundle bundle = new PlaylistBundle(playlist("old"));
        bundle.loadPending = true;
        run(bundle, 11, playlist("#EXTM3U\n#EXTINF:10,\na.ts\n"));
        assertFalse(bundle.loadPending);
        assertEquals("#EXTM3U\n#EXTINF:10,\na.ts\n", bundle.playlist);
    }

    @Test
    public void periodTakesSeekResult() {
        List<String> refreshed = new ArrayList<>();
        ProgressivePeriod period = new ProgressivePeriod((durationUs, seekable, live) -> refreshed.add(durationUs + " " + seekable + " " + live));
        SeekResult unknown = new SeekPoints(-9223372036854775807L);
        run(period, 12, unknown);
        assertSame(unknown, period.seekMap);
        assertTrue(period.live);
        assertEquals(7, period.dataType);
        assertTrue(period.prepared);
        assertTrue(refreshed.isEmpty());

        SeekResult seekable = new SeekResult() {
            public long getDurationUs() {
                return 9_000;
            }

            public boolean isSeekable() {
                return true;
            }
        };
        period.headers = "icy";
        run(period, 12, seekable);
        assertFalse(period.seekMap.isSeekable());
        assertEquals(9_000, period.durationUs);
        assertFalse(period.live);
        assertEquals(1, period.dataType);
        assertEquals(List.of("9000 true false"), refreshed);

        period.headers = null;
        period.lengthKnown = true;
        run(period, 12, unknown);
        assertFalse(period.live);
        assertSame(unknown, period.seekMap);
    }
}

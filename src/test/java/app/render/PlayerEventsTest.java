package app.render;

import static org.junit.Assert.*;

import analytics.ErrorEvent;
import analytics.StringEvent;

import common.EventForwarder;
import common.ListenerHolder;

import java.util.ArrayList;
import java.util.List;

import media.MediaTimeline;
import media.PeriodId;
import media.TimelinePeriod;
import media.VideoDimensions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import player.ComponentListener;
import player.CompositeTimeline;
import player.HolderSnapshot;
import player.ListenerNotification;
import player.PlaybackFailure;
import player.PlaybackLoop;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlayerImpl;
import player.QueuedMessage;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventsTest {
    private final MediaTimeline child = new MediaTimeline(new TimelinePeriod("b", 500_000));
    private final PlayerImpl player = new PlayerImpl(new PlaybackState(new CompositeTimeline(child), new PeriodId("b", -1), 0));
    private final List<ListenerNotification> events = new ArrayList<>();
    private final ComponentListener listener = new ComponentListener(player);

    private static void run(Object arg1, int kind, Object arg2) {
        new DeferredAction(arg1, kind, arg2).run();
    }

    private PlaybackState update(int acks, boolean discontinuity, MediaTimeline timeline, PeriodId periodId, long requestedUs) {
        PlaybackState info = new PlaybackState(timeline, periodId, requestedUs);
        info.discontinuityPositionUs = -1;
        run(player, 6, new PlaybackUpdate(acks, discontinuity, 2, info));
        return info;
    }

    @Test
    public void updateAppliesOnceAllAcksArrive() {
        player.holders.add(new HolderSnapshot());
        player.pendingAcks = 2;
        PlaybackState first = update(1, true, new CompositeTimeline(child), new PeriodId("b", -1), 2_000_000);
        assertNotSame(first, player.playbackInfo);
        PlaybackState info = update(1, false, new CompositeTimeline(child), new PeriodId("b", -1), 2_000_000);
        assertSame(info, player.playbackInfo);
        assertSame(child, player.holders.get(0).timeline);
        assertEquals(2_500_000, info.discontinuityPositionUs);
        assertEquals(2, player.pendingReason);
        assertFalse(player.pendingDiscontinuity);
    }

    @Test
    public void discontinuityNeedsNewPeriodOrPosition() {
        player.holders.add(new HolderSnapshot());
        player.playbackInfo.discontinuityPositionUs = 700;
        assertEquals(-1, update(0, true, new CompositeTimeline(child), new PeriodId("b", -1), 700).discontinuityPositionUs);
        assertEquals(700, update(0, true, new CompositeTimeline(child), new PeriodId("b", 0), 700).discontinuityPositionUs);
        assertEquals(-1, update(0, false, new CompositeTimeline(child), new PeriodId("c", -1), 900).discontinuityPositionUs);
    }

    @Test
    public void emptyTimelineDropsMasking() {
        player.maskingIndex = 3;
        player.maskingPositionMs = 40;
        assertEquals(800, update(0, true, new MediaTimeline(), new PeriodId("b", -1), 800).discontinuityPositionUs);
        assertEquals(-1, player.maskingIndex);
        assertEquals(0, player.maskingPositionMs);
    }

    @Test
    public void loopDeliversAndWrapsFailure() {
        List<Object> delivered = new ArrayList<>();
        run(new PlaybackLoop(), 7, new QueuedMessage(delivered::add, "hello"));
        assertEquals(List.of("hello"), delivered);
        PlaybackFailure failure = new PlaybackFailure("broken");
        RuntimeException e = assertThrows(RuntimeException.class, () -> run(new PlaybackLoop(), 7, new QueuedMessage(payload -> {
            throw failure;
        }, "x")));
        assertSame(failure, e.getCause());
    }

    @Test
    public void decoderEventsReachAnalytics() {
        player.analytics.listeners.add(events::add);
        run(new EventForwarder(listener), 8, "video.decoder");
        run(new ListenerHolder(listener), 15, "audio.decoder");
        assertEquals(1012, events.get(0).what);
        assertEquals("video.decoder", ((StringEvent) events.get(0).value).value);
        assertEquals(1019, events.get(1).what);
        assertEquals("audio.decoder", ((StringEvent) events.get(1).value).value);
        assertNotNull(((StringEvent) events.get(1).value).eventTime);
    }

    @Test
    public void errorReachesAnalytics() {
        player.analytics.listeners.add(events::add);
        Exception error = new IllegalStateException("codec");
        run(new ListenerHolder(listener), 13, error);
        assertEquals(1030, events.get(0).what);
        assertSame(error, ((ErrorEvent) events.get(0).value).error);
    }

    @Test
    public void sizeReachesPlayerListeners() {
        player.listeners.listeners.add(events::add);
        VideoDimensions size = new VideoDimensions(640, 480);
        run(new ListenerHolder(listener), 14, size);
        assertEquals(25, events.get(0).what);
        ListenerNotification notification = (ListenerNotification) events.get(0).value;
        assertEquals(8, notification.what);
        assertSame(size, notification.value);
    }
}

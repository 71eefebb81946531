package source;

import extractor.SeekResult;

/** A media period read from one progressive stream. */
public final class ProgressivePeriod {
    /** Told when a prepared period learns new facts about its source. */
    public interface Listener {
        void onSourceInfoRefreshed(long durationUs, boolean seekable, boolean live);
    }

    public final Listener listener;
    public SeekResult seekMap;
    public Object headers;
    public long durationUs;
    public boolean lengthKnown;
    public boolean live;
    public int dataType;
    public boolean prepared;

    public ProgressivePeriod(Listener listener) {
        this.listener = listener;
    }

    public void finishPrepare() {
        prepared = true;
    }
}

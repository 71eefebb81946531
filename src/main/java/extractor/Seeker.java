/*
 * Searches an ExtractorInput for a target timestamp; release ends the seeker's use once searching
 * is over.
 */
package extractor;

import com.google.android.gms.internal.ads.y_2;

import java.io.IOException;

/** Finds where in a stream the sample at a timestamp lies. */
public interface Seeker {
    y_2 searchForTimestamp(ExtractorInput input, long target) throws IOException;

    void release();
}

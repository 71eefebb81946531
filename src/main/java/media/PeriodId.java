/*
 * A value key for a period: two ids are equal when their uids are equal and their ad group indices
 * match, and hashCode uses the same two fields, so it works in hash maps.
 */
package media;

import java.util.Objects;

/** Names a period by its uid and, for an ad, the ad group that it plays; -1 when it is no ad. */
public final class PeriodId {
    public final Object uid;
    public final int adGroupIndex;

    public PeriodId(Object uid, int adGroupIndex) {
        this.uid = uid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // The other id's uid must be non-null, as equals is called on it; an ad id and a non-ad id
        // with one uid differ.
        return other instanceof PeriodId && ((PeriodId) other).uid.equals(uid) && ((PeriodId) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uid, adGroupIndex);
    }
}

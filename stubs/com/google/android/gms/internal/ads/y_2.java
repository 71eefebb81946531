// Stand-in for the seek result type of a closed-source library: the three values a seeker answers.
package com.google.android.gms.internal.ads;

/** A seek result: type 0 found (position only), -1 target before sample, -2 target at or after it. */
public final class y_2 {
    public final int type;
    public final long sample;
    public final long position;

    public y_2(int type, long sample, long position) {
        this.type = type;
        this.sample = sample;
        this.position = position;
    }

    public static y_2 a(long position) {
        return new y_2(0, -9223372036854775807L, position);
    }
}

// Stand-in for an interface of a closed-source library: what takes fragment operations.
package com.google.android.gms.internal.ads;

import checks.Preconditions;

public interface je1 {
    void a(Preconditions operation);
}

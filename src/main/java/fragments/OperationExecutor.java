/*
 * Records each operation passed to a in an ordered list and does nothing else; an operation passed
 * twice is kept twice.
 */
package fragments;

import checks.Preconditions;

import com.google.android.gms.internal.ads.je1;

import java.util.ArrayList;
import java.util.List;

/** Applies the fragment operations handed to it and keeps them as applied, in order. */
public final class OperationExecutor implements je1 {
    public final List<Preconditions> applied = new ArrayList<>();

    @Override
    public void a(Preconditions operation) {
        applied.add(operation);
    }
}

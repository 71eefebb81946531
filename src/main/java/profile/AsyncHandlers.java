package profile;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    /** A handler whose messages skip the looper's sync barriers. */
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}

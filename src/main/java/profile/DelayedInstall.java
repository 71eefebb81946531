package profile;

import android.content.Context;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Installs the app's baseline profile: copies the shipped asset into the code-cache folder. */
public final class DelayedInstall implements Runnable {
    public static final String ASSET = "dexopt/baseline.prof";
    public final Context context;
    public final int kind;

    public DelayedInstall(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try (InputStream profile = context.getAssets().open(ASSET);
                OutputStream out = new FileOutputStream(new File(context.getCodeCacheDir(), "baseline.prof"))) {
            profile.transferTo(out);
        } catch (FileNotFoundException e) {
            // The app ships no profile: nothing to install.
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

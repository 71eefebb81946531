package text;

import android.graphics.Typeface;

public interface TypefaceApplier {
    void apply(Typeface typeface);
}

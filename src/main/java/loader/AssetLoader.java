/*
 * Exposes a Config, made with the loader, whose bundlePath is the fixed asset folder name
 * flutter_assets.
 */
package loader;

/** Finds the app's Flutter assets. */
public final class AssetLoader {
    /** Where the assets lie. */
    public static final class Config {
        public final String bundlePath = "flutter_assets";
    }

    public final Config config = new Config();
}

/*
 * An eagerly created single Injector whose AssetLoader is built once and shared by all callers of
 * instance().
 */
package common;

import loader.AssetLoader;

/** Holds the one asset loader of the app. */
public final class Injector {
    private static final Injector INSTANCE = new Injector();
    public final AssetLoader loader = new AssetLoader();

    public static Injector instance() {
        return INSTANCE;
    }
}

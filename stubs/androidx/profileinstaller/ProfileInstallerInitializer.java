// Stand-in for the AndroidX start-up initializer that schedules the profile install; it holds nothing.
package androidx.profileinstaller;

/**
 * Empty, unlike AndroidX's, which has a create method.
 */
public class ProfileInstallerInitializer {
}

/*
 * An empty class, used as the type of the media item a session is opened for.
 */
package media;

public class MediaItemSnapshot {
}

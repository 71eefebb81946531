/*
 * An empty class with no state or behavior of its own.
 */
package frames;

public class Attachment {
}

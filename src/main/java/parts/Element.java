/*
 * An empty class with no state or behavior of its own.
 */
package parts;

public class Element {
}

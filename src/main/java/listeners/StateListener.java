/*
 * A callback told each new state, passed as a plain Object.
 */
package listeners;

public interface StateListener {
    void onStateChanged(Object state);
}

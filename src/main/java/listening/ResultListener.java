/*
 * A callback told a result, passed as a plain Object.
 */
package listening;

public interface ResultListener {
    void onResult(Object result);
}

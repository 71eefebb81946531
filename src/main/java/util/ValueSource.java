package util;

public interface ValueSource<T> {
    T get();
}

package app.inject;

/**
 * This is essentially something that you can call when you need an instance of {@code T} and it will get it for you.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}

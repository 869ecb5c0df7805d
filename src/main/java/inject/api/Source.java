package inject.api;

/** Supplies an instance of {@code T} each time {@link #get()} is called. */
public interface Source<T> extends javax.inject.Provider<T> {
}

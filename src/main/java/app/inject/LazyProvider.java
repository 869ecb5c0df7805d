package app.inject;

import dagger.internal.Preconditions;

/** A Provider implementation that caches the value it retrieves from a delegate provider. */
public final class LazyProvider<T> implements javax.inject.Provider<T>, dagger.Lazy<T> {
  /**
   * This sentinel differs from any delegate result, so even a null result counts as initialized
   * and is cached.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile javax.inject.Provider<T> delegate;
  private volatile Object value = UNINITIALIZED;

  private LazyProvider(javax.inject.Provider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
  @Override
  public T get() {
    // The volatile read skips the lock once value is set. The second read inside the lock picks up
    // a value that another thread stored in the meantime.
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // The lock is reentrant, so delegate.get() may call back into this provider and store a
          // value. A differing result then throws instead of replacing it.
          checkRecursion(value, result);
          value = result;
          // The delegate is not needed any more, so it can be garbage collected.
          delegate = null;
        }
      }
    }
    return (T) result;
  }

  public static Object checkRecursion(Object current, Object result) {
    if (current != UNINITIALIZED && current != result) {
      throw new IllegalStateException(
          "Scoped provider was invoked recursively returning "
              + "different results: "
              + current
              + " & "
              + result
              + ". This is likely due to a circular dependency.");
    }
    return result;
  }

  /** Wraps the given provider in a {@code LazyProvider} unless it already is one. */
  public static <P extends javax.inject.Provider<T>, T> javax.inject.Provider<T> create(P delegate) {
    Preconditions.checkNotNull(delegate);
    if (delegate instanceof LazyProvider) {
      return delegate;
    }
    return new LazyProvider<T>(delegate);
  }

  /**
   * Returns the given provider if it already is a {@code dagger.Lazy}, otherwise wraps it in a
   * {@code LazyProvider}.
   */
  @SuppressWarnings("unchecked") // cast only happens when result is already dagger.Lazy
  public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> asLazy(P provider) {
    // An existing dagger.Lazy is returned as it is; only other providers are null-checked and wrapped.
    if (provider instanceof dagger.Lazy) {
      return (dagger.Lazy<T>) provider;
    }
    Preconditions.checkNotNull(provider);
    return new LazyProvider<T>((javax.inject.Provider<T>) provider);
  }
}

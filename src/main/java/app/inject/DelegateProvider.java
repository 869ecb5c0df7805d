package app.inject;

import dagger.internal.Preconditions;

/** A {@link Provider} implementation that allows setting its delegate after construction. */
public final class DelegateProvider<T> implements Provider<T> {

    private javax.inject.Provider<T> delegate;

    /** Sets the {@code delegate} of a {@code DelegateProvider}. */
    public static <T> void setDelegate(javax.inject.Provider<T> delegateFactory, javax.inject.Provider<T> delegate) {
        // The delegate may be set only once, and a second call throws. The first argument must be
        // a DelegateProvider, or the cast fails.
        Preconditions.checkNotNull(delegate);
        DelegateProvider<T> asDelegateProvider = (DelegateProvider<T>) delegateFactory;
        if (asDelegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        asDelegateProvider.delegate = delegate;
    }

    @Override
    public T get() {
        javax.inject.Provider<T> local = delegate;
        if (local == null) {
            throw new IllegalStateException();
        }
        return local.get();
    }
}

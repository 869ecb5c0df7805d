package inject.internal;

import app.inject.Provider;

/** A {@link Provider} that the hand-wired component builds a binding with. */
public interface Factory<T> extends Provider<T> {
}

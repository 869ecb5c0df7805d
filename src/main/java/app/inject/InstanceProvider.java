package app.inject;

import dagger.internal.Preconditions;

/**
 * Creates a {@link Provider} from a given instance.
 */
@SuppressWarnings("unchecked")
public final class InstanceProvider<T> implements Provider<T>, dagger.Lazy<T> {

    /**
     * Built with null directly, which of() would reject through its null check.
     */
    private static final javax.inject.Provider<?> NULL_PROVIDER = new InstanceProvider(null);

    private final T instance;

    private InstanceProvider(T instance) {
      this.instance = instance;
    }

    /**
     * Returns a provider that always injects {@code instance}.
     */
    public static <T> Provider<T> of(T instance) {
      // Null is rejected here, so any provider made by of() returns the same non-null instance on
      // every call.
      Preconditions.checkNotNull(instance, "instance cannot be null");
      return new InstanceProvider<T>(instance);
    }

    @Override public T get() {
      return instance;
    }
  }

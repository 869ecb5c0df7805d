/*
 * Supplies the Moshi instance that NetworkModule.provideMoshi builds around an injected
 * LocalDateTimeAdapter. get() reads the adapter source once per call and goes through the static
 * provideMoshi, which callers holding an adapter can also use.
 */
package app.di.network;

import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter;
import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;
import app.inject.Provider;

public final class MoshiFactory implements Provider<Moshi> {
    private final javax.inject.Provider<LocalDateTimeAdapter> adapterProvider;

    public MoshiFactory(javax.inject.Provider<LocalDateTimeAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static MoshiFactory create(javax.inject.Provider<LocalDateTimeAdapter> adapterProvider) {
        return new MoshiFactory(adapterProvider);
    }

    public static Moshi provideMoshi(LocalDateTimeAdapter adapter) {
        Moshi moshi = NetworkModule.provideMoshi(adapter);
        // Turns a null Moshi into an immediate NullPointerException with this message.
        Preconditions.checkNotNull(moshi, "Cannot return null from a non-@Nullable @Provides method");
        return moshi;
    }

    @Override
    public Moshi get() {
        return provideMoshi(adapterProvider.get());
    }
}

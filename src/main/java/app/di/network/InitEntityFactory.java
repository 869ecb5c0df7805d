/*
 * Yields a Single<InitEntity> by calling NetworkModule.provideInitEntity with a Context, a Moshi
 * and a base URL string. Each of these is pulled from its provider on every get(). The factory
 * hands back the Single and never subscribes to it.
 */
package app.di.network;

import android.content.Context;

import com.fentarix.data.init.model.InitEntity;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

public final class InitEntityFactory implements Factory<Single<InitEntity>> {
    private final Provider<Context> contextProvider;
    private final Provider<Moshi> moshiProvider;
    /**
     * A plain String provider: whatever URL it returns on a given get() is the one
     * provideInitEntity receives.
     */
    private final Provider<String> baseUrlProvider;

    public InitEntityFactory(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static InitEntityFactory create(Provider<Context> contextProvider, Provider<Moshi> moshiProvider, Provider<String> baseUrlProvider) {
        return new InitEntityFactory(contextProvider, moshiProvider, baseUrlProvider);
    }

    public static Single<InitEntity> provideInitEntity(Context context, Moshi moshi, String baseUrl) {
        Single<InitEntity> initEntity = NetworkModule.provideInitEntity(context, moshi, baseUrl);
        // Only a null Single is rejected, with a NullPointerException; any error the Single emits
        // later passes this check untouched.
        Preconditions.checkNotNull(initEntity, "Cannot return null from a non-@Nullable @Provides method");
        return initEntity;
    }

    @Override
    public Single<InitEntity> get() {
        return provideInitEntity(contextProvider.get(), moshiProvider.get(), baseUrlProvider.get());
    }
}

package app.di.network;

import android.content.Context;

import com.fentarix.data.init.model.InitEntity;
import com.squareup.moshi.Moshi;

import app.inject.d_2;
import app.inject.f_2;

import d.a.u;

import e.a.a_2;

public final class InitEntityFactory implements d_2<u<InitEntity>> {
    private final a_2<Context> contextProvider;
    private final a_2<Moshi> moshiProvider;
    /**
     * A plain String provider supplies the base URL. It is handed to NetworkModule unchanged.
     */
    private final a_2<String> baseUrlProvider;

    public InitEntityFactory(a_2<Context> contextProvider, a_2<Moshi> moshiProvider, a_2<String> baseUrlProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    public static InitEntityFactory create(a_2<Context> contextProvider, a_2<Moshi> moshiProvider, a_2<String> baseUrlProvider) {
        return new InitEntityFactory(contextProvider, moshiProvider, baseUrlProvider);
    }

    /**
     * Argument order is Context, Moshi, then baseUrl, matching NetworkModule.provideInitEntity.
     * Callers may invoke this directly without a factory.
     */
    public static u<InitEntity> provideInitEntity(Context context, Moshi moshi, String baseUrl) {
        u<InitEntity> initEntity = NetworkModule.provideInitEntity(context, moshi, baseUrl);
        f_2.a(initEntity, "Cannot return null from a non-@Nullable @Provides method");
        return initEntity;
    }

    @Override
    public u<InitEntity> get() {
        // The three providers are queried in argument order on every call. Nothing is cached here.
        return provideInitEntity(contextProvider.get(), moshiProvider.get(), baseUrlProvider.get());
    }
}

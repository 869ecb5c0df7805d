package app.di.network;

import android.content.Context;

import com.fentarix.data.stop.StopEntity;
import com.squareup.moshi.Moshi;

import java.util.List;

import app.inject.d_2;
import app.inject.f_2;

import d.a.u;

import e.a.a_2;

public final class StopListProviderFactory implements d_2<u<List<StopEntity>>> {
    private final a_2<Context> contextProvider;
    private final a_2<Moshi> moshiProvider;

    public StopListProviderFactory(a_2<Context> contextProvider, a_2<Moshi> moshiProvider) {
        this.contextProvider = contextProvider;
        this.moshiProvider = moshiProvider;
    }

    public static StopListProviderFactory create(a_2<Context> contextProvider, a_2<Moshi> moshiProvider) {
        return new StopListProviderFactory(contextProvider, moshiProvider);
    }

    /**
     * This is static, so a caller already holding a Context and Moshi can get the stop list
     * without building a factory.
     */
    public static u<List<StopEntity>> provideStopList(Context context, Moshi moshi) {
        u<List<StopEntity>> stopList = NetworkModule.provideStopList(context, moshi);
        f_2.a(stopList, "Cannot return null from a non-@Nullable @Provides method");
        return stopList;
    }

    @Override
    public u<List<StopEntity>> get() {
        // Nothing is cached, so each call goes back to NetworkModule.provideStopList with a newly
        // fetched Context and Moshi.
        return provideStopList(contextProvider.get(), moshiProvider.get());
    }
}

/*
 * Provides the SignUpService that NetworkModule.createSignUpApi makes from an injected Retrofit.
 * get() resolves the Retrofit source and passes it to the static provideSignupApi, which callers
 * with a Retrofit at hand can also use directly.
 */
package app.di.network;

import com.fentarix.data.account.signup.SignUpService;

import dagger.internal.Preconditions;
import app.inject.Provider;
import retrofit2.Retrofit;

public final class SignupApiFactory implements Provider<SignUpService> {
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public SignupApiFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SignupApiFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
        return new SignupApiFactory(retrofitProvider);
    }

    public static SignUpService provideSignupApi(Retrofit retrofit) {
        SignUpService signUpService = NetworkModule.createSignUpApi(retrofit);
        // A null SignUpService raises a NullPointerException with this message rather than
        // reaching the caller.
        Preconditions.checkNotNull(signUpService, "Cannot return null from a non-@Nullable @Provides method");
        return signUpService;
    }

    @Override
    public SignUpService get() {
        return provideSignupApi(retrofitProvider.get());
    }
}

/*
 * Builds a LocationRepository around a LocationObservable taken from settingsProvider, creating a
 * new repository on each get() call.
 */
package app.location;

import com.fentarix.buses.common.util.LocationObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<LocationRepository> {
    /**
     * Supplies the LocationObservable, which is the constructor's only argument.
     */
    private final Provider<LocationObservable> settingsProvider;

    public SettingsFactory(Provider<LocationObservable> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsFactory create(Provider<LocationObservable> settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }

    @Override
    public LocationRepository get() {
        return new LocationRepository(settingsProvider.get());
    }
}

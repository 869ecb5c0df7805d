package app.location;

import com.fentarix.buses.common.util.LocationObservable;

import app.inject.d_2;

import e.a.a_2;

public final class SettingsFactory implements d_2<LocationRepository> {
    private final a_2<LocationObservable> settingsProvider;

    public SettingsFactory(a_2<LocationObservable> settingsProvider) {
        this.settingsProvider = settingsProvider;
    }

    public static SettingsFactory create(a_2<LocationObservable> settingsProvider) {
        return new SettingsFactory(settingsProvider);
    }

    @Override
    public LocationRepository get() {
        // A new LocationRepository is built on every call, wrapping the LocationObservable the
        // provider returns then.
        return new LocationRepository(settingsProvider.get());
    }
}

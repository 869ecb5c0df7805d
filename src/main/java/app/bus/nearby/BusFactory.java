/*
 * Wraps an injected BusService source. Each get() reads that source once and returns a new
 * BusQuery built around the BusService it yields.
 */
package app.bus.nearby;

import com.fentarix.data.bus.BusService;

import app.inject.Provider;

public final class BusFactory implements Provider<BusQuery> {
    private final javax.inject.Provider<BusService> busProvider;

    public BusFactory(javax.inject.Provider<BusService> busProvider) {
        this.busProvider = busProvider;
    }

    public static BusFactory create(javax.inject.Provider<BusService> busProvider) {
        return new BusFactory(busProvider);
    }

    @Override
    public BusQuery get() {
        return new BusQuery(busProvider.get());
    }
}

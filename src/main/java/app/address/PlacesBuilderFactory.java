/*
 * Supplies a new AddressMapper on every get() call, through one shared factory instance returned
 * by getInstance().
 */
package app.address;

import app.inject.Provider;

public final class PlacesBuilderFactory implements Provider<AddressMapper> {
    private static final PlacesBuilderFactory instance = new PlacesBuilderFactory();

    public static PlacesBuilderFactory getInstance() {
        return instance;
    }

    @Override
    public AddressMapper get() {
        return new AddressMapper();
    }
}

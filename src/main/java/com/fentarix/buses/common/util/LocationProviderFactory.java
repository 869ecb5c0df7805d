/*
 * Builds a LocationObservable from an Android Context and a FusedLocationProviderClient from
 * Google Play services location. Both providers are stored as given and resolved in get, context
 * first. Every call returns a new LocationObservable.
 */
package com.fentarix.buses.common.util;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationObservable> {
    private final Provider<Context> context;

    private final Provider<FusedLocationProviderClient> fusedLocationProviderClient;

    public LocationProviderFactory(
            Provider<Context> context, Provider<FusedLocationProviderClient> fusedLocationProviderClient) {
        this.context = context;
        this.fusedLocationProviderClient = fusedLocationProviderClient;
    }

    /**
     * Mirrors the constructor's argument order and performs no validation. Providers stay
     * unresolved until get is called.
     */
    public static LocationProviderFactory create(
            Provider<Context> context, Provider<FusedLocationProviderClient> fusedLocationProviderClient) {
        return new LocationProviderFactory(context, fusedLocationProviderClient);
    }

    @Override
    public LocationObservable get() {
        return new LocationObservable(context.get(), fusedLocationProviderClient.get());
    }
}

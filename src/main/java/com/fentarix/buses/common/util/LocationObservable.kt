/*
 * Exposes fused-provider location updates as one shared Rx stream of Optional<Location>.
 * Permission is checked when the stream connects: with fine-location permission it registers a
 * callback that emits each last location, and without it the stream emits a single Empty.
 * replay(1).refCount() lets all subscribers share one registration, hands late subscribers the
 * latest value, and removes the updates once the last subscriber disposes.
 */
package com.fentarix.buses.common.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Looper
import androidx.core.content.ContextCompat
import app.di.util.Optional
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.tasks.OnFailureListener
import io.reactivex.Observable
import io.reactivex.functions.Cancellable
import timber.log.Timber
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class LocationObservable(
    private val context: Context,
    private val fusedLocationProviderClient: FusedLocationProviderClient
) {

    /**
     * Updates are requested every two minutes, and are accepted as often as every minute.
     */
    private val locationRequest = LocationRequest()
        .setInterval(TimeUnit.MINUTES.toMillis(2))
        .setFastestInterval(TimeUnit.MINUTES.toMillis(1))
        .setPriority(100)

    /**
     * Because of defer, permission is rechecked each time refCount reconnects after all
     * subscribers had gone, not once when the object is built.
     */
    @SuppressLint("MissingPermission")
    val locationObservable: Observable<Optional<Location>> = Observable.defer(Callable {
        if (hasLocationPermission()) {
            Observable.create<Optional<Location>> { emitter ->
                val locationCallback = object : LocationCallback() {
                    override fun onLocationResult(result: LocationResult) {
                        // A result with no last location is emitted as Empty, not skipped.
                        result?.lastLocation.let { location ->
                            emitter.onNext(if (location == null) Optional.Empty else Optional.Present(location))
                        }
                    }
                }

                // Callbacks arrive on the looper of the thread that subscribes and connects the
                // stream.
                fusedLocationProviderClient
                    .requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper())
                    .addOnFailureListener(OnFailureListener { e ->
                        Timber.e(e, "Failed to observe location")
                        // A failed request ends the shared stream with an error for every current
                        // subscriber.
                        emitter.onError(e)
                    })

                // This runs when refCount disposes the upstream after the last subscriber leaves,
                // so the callback is unregistered.
                emitter.setCancellable(Cancellable {
                    Timber.d("Cancelling observing location")
                    fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                })
            }
        } else {
            Timber.d("Can't observe location, permission not granted")
            // This stream completes right after Empty, so no updates follow even if permission is
            // granted later, until the stream reconnects.
            Observable.just<Optional<Location>>(Optional.Empty)
        }
    })
        .replay(1)
        .refCount()

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
}

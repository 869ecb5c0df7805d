/*
 * Exposes the location stream from LocationObservable either unchanged or as LocationResult
 * values. In the mapped form, a ResolvableApiException becomes a ResolvableError item instead of
 * an error, and any other error still ends the stream.
 */
package app.location

import android.location.Location
import app.di.util.Optional
import com.fentarix.buses.common.util.LocationObservable
import com.google.android.gms.common.api.ResolvableApiException
import io.reactivex.Observable
import io.reactivex.functions.Function

class LocationRepository(private val locationProvider: LocationObservable) {

    fun observeLocation(): Observable<Optional<Location>> {
        return locationProvider.locationObservable
    }

    fun observeLocationResult(): Observable<LocationResult> {
        return locationProvider.locationObservable
            .map(LocationSuccessMapper)
            .onErrorResumeNext(ResolvableErrorMapper)
    }

    private object LocationSuccessMapper : Function<Optional<Location?>, LocationResult> {
        override fun apply(it: Optional<Location?>): LocationResult {
            return LocationResult.Success(it.value)
        }
    }

    private object ResolvableErrorMapper : Function<Throwable, Observable<LocationResult>> {
        override fun apply(t: Throwable): Observable<LocationResult> {
            // After a ResolvableError is emitted, the stream completes, so callers must subscribe
            // again to get further locations.
            return if (t is ResolvableApiException) {
                Observable.just(LocationResult.ResolvableError(t))
            } else {
                Observable.error(t)
            }
        }
    }
}

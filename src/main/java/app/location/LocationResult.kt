/*
 * Result of a location request: a location that may be null, or an error the user can resolve.
 */
package app.location

import android.location.Location
import com.google.android.gms.common.api.ResolvableApiException

sealed class LocationResult {
    data class Success(val location: Location?) : LocationResult()
    data class ResolvableError(val resolvableError: ResolvableApiException) : LocationResult()
}

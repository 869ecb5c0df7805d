package app.address

import com.google.maps.android.SphericalUtil
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.sqrt

fun LatLng.toBounds(range: Int): LatLngBounds {
    // Caps the range so the box stays bounded.
    val australia = 5000
    // Range in miles, converted to metres along the diagonal of the square
    val offset = range.coerceAtMost(australia) * 1609.334 * sqrt(2.0)
    // Range 10 gives an offset of about 22,759 metres.
    return LatLngBounds(
        SphericalUtil.computeOffset(this, offset, 225.0),
        SphericalUtil.computeOffset(this, offset, 45.0)
    )
}

/*
 * Validators test a string against rules in order, and the first rule that matches decides the
 * ValidationState. localizeBearing maps the eight compass codes to localized strings.
 */
package com.fentarix.buses.common.extension

import android.content.Context
import android.util.Patterns
import com.fentarix.buses.common.util.ValidationState
import com.oxford.bus.R

inline fun validateEmail(value: String?): ValidationState = when {
    // Null and empty are checked first, so the later branches always get a non-null value.
    value.isNullOrEmpty() -> ValidationState.EMPTY
    !Patterns.EMAIL_ADDRESS.matcher(value).matches() -> ValidationState.INVALID
    else -> ValidationState.VALID
}

inline fun validateUsername(value: String?): ValidationState = when {
    value.isNullOrEmpty() -> ValidationState.EMPTY
    // "@" is checked before length, so the one-character "@" gives INVALID rather than TOO_SHORT.
    value.contains("@") -> ValidationState.INVALID
    value.length < 2 -> ValidationState.TOO_SHORT
    else -> ValidationState.VALID
}

inline fun validatePassword(value: String?): ValidationState = when {
    value.isNullOrEmpty() -> ValidationState.EMPTY
    // A short password gives INVALID, since there is no TOO_SHORT case here; for example, seven
    // characters fail and eight pass.
    value.length < 8 -> ValidationState.INVALID
    else -> ValidationState.VALID
}

inline fun localizeBearing(bearing: String?, context: Context): String {
    // Matching is exact, so null, lowercase or unknown codes return an empty string.
    return when (bearing) {
        "N" -> context.getString(R.string.bearing_north)
        "NE" -> context.getString(R.string.bearing_northeast)
        "E" -> context.getString(R.string.bearing_east)
        "SE" -> context.getString(R.string.bearing_southeast)
        "S" -> context.getString(R.string.bearing_south)
        "SW" -> context.getString(R.string.bearing_southwest)
        "W" -> context.getString(R.string.bearing_west)
        "NW" -> context.getString(R.string.bearing_northwest)
        else -> ""
    }
}

package com.fentarix.domain.common

import java.util.Locale

/**
 * Extension function on [Locale] that determines an appropriate unit system for the country
 * specified in that Locale.
 *
 * The following countries, by their country codes, use a non-metric unit system:
 *
 * GB -> Great Britain, United Kingdom, UK
 * LR -> Liberia
 * MM -> Myanmar
 * US -> United States
 *
 * The rest of the world uses the metric system.
 */
fun Locale.toUnitSystem(): DistanceUnit {
    // Codes are upper-cased before matching. A Locale with no country falls through to METRIC.
    return when (country.uppercase(Locale.getDefault())) {
        "GB", "LR", "MM", "US" -> DistanceUnit.IMPERIAL
        else -> DistanceUnit.METRIC
    }
}

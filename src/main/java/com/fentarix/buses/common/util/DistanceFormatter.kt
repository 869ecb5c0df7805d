/*
 * Turns a distance into a localized label: the default locale picks imperial or metric, the
 * matching formatter computes the distance between two points, and each formatter picks a string
 * resource by thresholds, with a separate walking scale.
 */
package com.fentarix.buses.common.util

import android.content.Context
import com.fentarix.domain.common.DistanceUnit
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.common.distanceInMeters
import com.fentarix.domain.common.distanceInMiles
import com.fentarix.domain.common.toUnitSystem
import com.oxford.bus.R
import java.util.Locale
import kotlin.math.roundToLong

object DistanceFormatter {
    fun formatDistanceBetween(from: LatLng, to: LatLng, context: Context, isWalking: Boolean = false): String =
        when (Locale.getDefault().toUnitSystem()) {
            DistanceUnit.IMPERIAL -> formatImperialDistance(distanceInMiles(from, to), context, isWalking)
            DistanceUnit.METRIC -> formatMetricDistance(distanceInMeters(from, to), context, isWalking)
        }

    fun formatMetricDistance(distance: Double, context: Context, isWalking: Boolean): String =
        when {
            // Walking distances up to 50 m show the value 1.
            isWalking && distance <= 50.0 -> context.getString(R.string.stop_details_walking_distance_text, 1)
            // Walking values under 2 km become distance / 50 truncated, so 730 m gives 14; walking
            // distances of 2 km or more fall through to the kilometre branch.
            isWalking && distance < 2000.0 -> context.getString(R.string.stop_details_walking_distance_text, (distance / 50.0).toInt())
            // String.format uses the default locale, so decimal separators follow the device;
            // 850.4 m shows "850".
            distance < 1000.0 -> context.getString(R.string.search_label_result_distance_meters, String.format("%.0f", distance))
            // Example: 1234 m becomes "1.2" km; from 1,000 km upward only the fixed over-1000
            // label is shown.
            distance < 1_000_000 -> context.getString(R.string.search_label_result_distance_kilometers, String.format("%.1f", distance / 1000.0))
            else -> context.getString(R.string.search_label_result_distance_over_1000_kilometers)
        }

    fun formatImperialDistance(distance: Double, context: Context, isWalking: Boolean): String =
        when {
            isWalking && distance <= 0.031 -> context.getString(R.string.stop_details_walking_distance_text, 1)
            // Walking values are miles / 0.031 truncated, so 0.5 mi gives 16; walking from 1.25 mi
            // uses the plain miles branches.
            isWalking && distance < 1.25 -> context.getString(R.string.stop_details_walking_distance_text, (distance / 0.031).toInt())
            // Below one mile the value is shown in rounded yards, so 0.4 mi gives 704.
            distance < 1 -> context.getString(R.string.search_label_result_distance_yards, (distance * 1760).roundToLong().toString())
            distance < 1000 -> context.getString(R.string.search_label_result_distance_miles, String.format("%.1f", distance))
            else -> context.getString(R.string.search_label_result_distance_over_1000_miles)
        }
}

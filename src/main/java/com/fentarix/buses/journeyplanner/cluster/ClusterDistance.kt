/*
 * Decides whether two stops count as near, meaning their positions lie closer together than the
 * given threshold.
 */
package com.fentarix.buses.journeyplanner.cluster

import com.fentarix.buses.common.extension.distance

internal fun isNear(first: StopItem, second: StopItem, threshold: Double): Boolean =
        distanceBelow(first, second, threshold)

/**
 * The comparison is strict, so a distance exactly equal to the threshold does not count as near.
 */
private fun distanceBelow(first: StopItem, second: StopItem, threshold: Double): Boolean =
        distance(first.position, second.position) < threshold

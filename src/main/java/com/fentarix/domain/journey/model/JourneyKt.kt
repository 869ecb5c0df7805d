/*
 * Returns true if any leg's mode is not WALK; a journey with no legs gives false.
 */
package com.fentarix.domain.journey.model

fun JourneyDirections.hasTransportModesOtherThanWalking(): Boolean {
    return journey
        .legs
        .any { it.transportMode != TransportMode.WALK }
}

/*
 * Enumerates the travel modes a journey leg can carry, WALK included.
 */
package com.fentarix.domain.journey.model

enum class TransportMode {
    WALK,
    BUS,
    TRAM,
    BICYCLE,
    CAR,
    SUBWAY,
    RAIL,
    FERRY,
    CABLE_CAR,
    GONDOLA,
    FUNICULAR,
    TRANSIT,
    LEG_SWITCH,
    AIRPLANE
}

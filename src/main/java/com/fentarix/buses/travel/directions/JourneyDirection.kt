/*
 * Models one step of a journey's turn-by-turn directions as a closed set of cases. Each case gives
 * an optional icon resource, a label resolved through an Android Context, and an optional map
 * position. Walk steps carry free-text descriptions. Bus steps build their label from whichever of
 * line name, head sign and end stop name are present. Two singleton cases cover an unknown step
 * and a loading state, with no icon or position. The walk and bus cases define value equality and
 * hashing over all their constructor fields, so two steps built from the same data compare equal.
 */
package com.fentarix.buses.travel.directions

import android.content.Context
import com.fentarix.domain.common.LatLng
import com.fentarix.domain.journey.model.JourneyLeg
import com.oxford.bus.R

/**
 * Callers read iconResId and location as nullable; among the cases shown, only WalkDirection and
 * BusDirection return non-null values for both.
 */
sealed class JourneyDirection {
    abstract val iconResId: Int?
    abstract fun getLabel(context: Context): String
    abstract val location: LatLng?

    class WalkDirection(
            private val startLocation: LatLng,
            private val description: String,
            private val endLocation: LatLng?
    ) : JourneyDirection() {
        override val iconResId: Int?
            get() = R.drawable.ic_walk

        // The Context is not used; the description is shown exactly as the segment supplied it.
        override fun getLabel(context: Context) = description

        // Narrows the nullable base type to non-null, since a walk step always has a start point;
        // endLocation is read only by equals, hashCode and toString.
        override val location: LatLng
            get() = startLocation

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WalkDirection) return false

            // location returns startLocation, so this compares the three constructor fields one to
            // one.
            return     location == other.location
                    && description == other.description
                    && endLocation == other.endLocation
        }

        // Combines the same three fields that equals compares, with a null end point contributing
        // 0, so equal walk steps always hash alike.
        override fun hashCode(): Int {
            var result = location.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (endLocation?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Walk(startLocation=$location, description=$description, endLocation=$endLocation)"
        }
    }

    class BusDirection(
            private val startLocation: LatLng,
            private val endLocation: LatLng?,
            private val endLocationName: String,
            private val longName: String?,
            private val shortName: String?,
            private val headSign: String?
    ) : JourneyDirection() {
        /**
         * Builds a bus step from a domain leg: both points become coordinates and the end point's
         * name becomes the destination text. Both line names are null when the leg has no line.
         */
        constructor(leg: JourneyLeg) :
                this(
                        leg.startPoint.toLatLng(),
                        leg.endPoint.toLatLng(),
                        leg.endPoint.name,
                        leg.line?.longName,
                        leg.line?.shortName,
                        leg.headSign
                )

        override val iconResId: Int?
            get() = R.drawable.ic_bus

        override fun getLabel(context: Context): String {
            // Prefers the long line name and falls back to the short one; for example, longName
            // null and shortName "X" give "X".
            val bestName = longName ?: shortName
            // Result unused; the returned label is built below
            when {
                bestName != null && headSign != null ->
                    context.getString(
                            R.string.journey_directions_bus_long_text,
                            bestName,
                            headSign,
                            endLocationName
                    )
                bestName != null ->
                    context.getString(
                            R.string.journey_directions_bus_short_text,
                            bestName,
                            endLocationName
                    )
                headSign != null ->
                    context.getString(
                            R.string.journey_directions_bus_head_sign_and_end_station,
                            headSign,
                            endLocationName
                    )
                else ->
                    context.getString(R.string.journey_directions_bus_only_end_station_text)
            }

            // A name plus a head sign gives the long text, and a name alone gives the short text.
            // A head sign without any name gives the head-sign-and-end-station text.
            return when {
                (longName != null || shortName != null) && headSign != null -> {
                    // The branch condition guarantees that longName ?: shortName is non-null here.
                    // The format receives the name, the head sign and then the end stop name, in
                    // that order.
                    context.getString(
                            R.string.journey_directions_bus_long_text,
                            longName ?: shortName,
                            headSign,
                            endLocationName
                    )
                }
                // Reached when a line name exists but headSign is null, so only the name and the
                // end stop fill the format.
                longName != null || shortName != null -> {
                    context.getString(
                            R.string.journey_directions_bus_short_text,
                            longName ?: shortName,
                            endLocationName
                    )
                }
                // Reached only when both line names are null, for example a leg with no line
                // object, so the head sign substitutes for the line name.
                headSign != null -> {
                    context.getString(
                            R.string.journey_directions_bus_head_sign_and_end_station,
                            headSign,
                            endLocationName
                    )
                }
                else -> {
                    // With no name and no head sign, only the end stop name fills the format.
                    context.getString(R.string.journey_directions_bus_only_end_station_text, endLocationName)
                }
            }
        }

        override val location: LatLng
            get() = startLocation

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BusDirection) return false

            // Compares all six constructor fields, including the nullable ones, so steps differing
            // only in head sign or short name are unequal.
            return location == other.location
                && endLocation == other.endLocation
                && endLocationName == other.endLocationName
                && longName == other.longName
                && shortName == other.shortName
                && headSign == other.headSign
        }

        /**
         * Mixes the same six fields as equals, in the same order, with each null field
         * contributing 0.
         */
        override fun hashCode(): Int {
            var result = location.hashCode()
            result = 31 * result + (endLocation?.hashCode() ?: 0)
            result = 31 * result + endLocationName.hashCode()
            result = 31 * result + (longName?.hashCode() ?: 0)
            result = 31 * result + (shortName?.hashCode() ?: 0)
            result = 31 * result + (headSign?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Bus(startLocation=$location, endLocation=$endLocation, endLocationName=$endLocationName, " +
                    "longName=$longName, shortName=$shortName, headSign=$headSign)"
        }
    }

    /**
     * Represents a step that cannot be described: it has no icon, no map position and only a
     * generic localised label. Being an object, all such steps compare equal.
     */
    object UnknownDirection  : JourneyDirection() {
        override val iconResId: Int?
            get() = null

        override fun getLabel(context: Context): String {
            return context.getString(R.string.common_label_unknown)
        }

        override val location: LatLng?
            get() = null
    }

    /**
     * Shown while steps are not yet available. Like UnknownDirection, it gives no icon or
     * position, so selecting it moves nothing on the map.
     */
    object LoadingDirection  : JourneyDirection() {
        override val iconResId: Int?
            get() = null

        override fun getLabel(context: Context): String {
            return context.getString(R.string.common_label_loading)
        }

        override val location: LatLng?
            get() = null
    }
}

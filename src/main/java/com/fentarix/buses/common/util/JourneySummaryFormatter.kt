/*
 * Builds the one-line route summary for a journey: an optional scheduled time, then either the
 * number of changes or a direct label, then the total walking minutes, joined by bullets. The
 * top-level summarize does the work, and JourneySummaryFormatter forwards to it for callers that
 * need an object.
 */
package com.fentarix.buses.common.util

import android.content.Context
import com.fentarix.buses.common.extension.utcToSystemDefaultZone
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.TransportMode
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.LocalDateTime

/**
 * The pattern HH:mm gives 24-hour times such as 09:05.
 */
private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("HH:mm")

private fun formatTime(time: LocalDateTime) =
        dateTimeFormatter.format(time.utcToSystemDefaultZone())

/**
 * Creates a summary text from a list of [JourneyLeg].
 */
fun summarize(
        journeyLegs: List<JourneyLeg>,
        scheduledAt: LocalDateTime?,
        context: Context
): String {

    // Changes count only non-walking legs, e.g. bus, walk, bus gives two usable legs and one
    // change.
    val useableLegs = journeyLegs.filterNot { walking ->
        walking.transportMode == TransportMode.WALK
    }
    // With no non-walking legs this is -1, which takes the direct branch below.
    val nrChanges = useableLegs.size - 1

    val walkingLegs = journeyLegs.filter { walking ->
        walking.transportMode == TransportMode.WALK
    }
    // Walking durations are summed as stored on each leg and shown as minutes.
    val walkingMinutes = walkingLegs.sumBy { walking ->
        walking.duration
    }

    return buildString {
        scheduledAt?.let {
            append("Scheduled at ${formatTime(it)}")
        }

        // The separator is added only when a scheduled time was written.
        if (isNotEmpty()) append(" • ")

        if (nrChanges > 0)
            append(
                context.resources.getQuantityString(
                    R.plurals.select_route_label_nr_changes,
                    nrChanges,
                    nrChanges
                )
            )
        else
            append(
                context.resources.getString(
                    R.string.select_route_label_direct
                )
            )

        // The walking part is left out when it adds up to zero.
        if (walkingMinutes > 0) {
            if (isNotEmpty()) append(" • ")
            append("$walkingMinutes min walking")
        }
    }
}

object JourneySummaryFormatter {
    fun summarize(journeyLegs: List<JourneyLeg>, scheduledAt: LocalDateTime?, context: Context): String =
        com.fentarix.buses.common.util.summarize(journeyLegs, scheduledAt, context)
}

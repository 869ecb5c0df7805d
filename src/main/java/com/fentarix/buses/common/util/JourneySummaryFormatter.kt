package com.fentarix.buses.common.util

import android.content.Context
import com.fentarix.buses.common.extension.utcToSystemDefaultZone
import com.fentarix.domain.journey.model.JourneyLeg
import com.fentarix.domain.journey.model.TransportMode2
import com.oxford.bus.R
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.g_2

private val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("")

private fun formatTime(time: g_2) =
        dateTimeFormatter.format(time.utcToSystemDefaultZone())

/**
 * Creates a summary text from a list of [JourneyLeg].
 */
fun summarize(
        journeyLegs: List<JourneyLeg>,
        scheduledAt: g_2?,
        context: Context
): String {

    val useableLegs = journeyLegs.filterNot { walking ->
        walking.transportMode == TransportMode2.WALK
    }
    val nrChanges = useableLegs.size - 1

    val walkingLegs = journeyLegs.filter { walking ->
        walking.transportMode == TransportMode2.WALK
    }
    val walkingMinutes = walkingLegs.sumBy { walking ->
        walking.duration
    }

    return buildString {
        scheduledAt?.let {
            append("Scheduled at ${formatTime(it)}")
        }

        if (isNotEmpty()) append("")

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

        if (walkingMinutes > 0) {
            if (isNotEmpty()) append("")
            append("$walkingMinutes min walking")
        }
    }
}

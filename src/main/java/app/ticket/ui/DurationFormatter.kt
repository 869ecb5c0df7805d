/*
 * Formats a count of seconds as zero-padded units, leaving out leading units that are zero.
 */
package app.ticket.ui

import java.util.concurrent.TimeUnit

fun formatDuration(seconds: Long): String {
    val days = TimeUnit.SECONDS.toDays(seconds)
    val hours = TimeUnit.SECONDS.toHours(seconds) % 24
    val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
    val secs = TimeUnit.SECONDS.toSeconds(seconds) % 60

    // For example, 90061 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 1 second, so "01d
    // 01h 01m 01s"; 75 gives "01m 15s".
    return if (days > 0) {
        String.format("%02dd %02dh %02dm %02ds", days, hours, minutes, secs)
    } else if (hours > 0) {
        String.format("%02dh %02dm %02ds", hours, minutes, secs)
    } else if (minutes > 0) {
        String.format("%02dm %02ds", minutes, secs)
    } else {
        String.format("%02ds", secs)
    }
}

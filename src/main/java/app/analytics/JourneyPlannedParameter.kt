/*
 * Holds four strings that logEventWithParameters sends as count, origin, destination and time.
 */
package app.analytics

data class JourneyPlannedParameter(
        val count: String,
        val origin: String,
        val destination: String,
        val time: String
)

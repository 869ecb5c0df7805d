/*
 * Sends the events from AnalyticsEvent to the Flurry SDK, dropping them until the SDK reports a
 * started session. startFlurry must run first: it registers LoggingEnabler, whose callback sets
 * isLoggingEnabled. Every logging method then funnels into the private logEvent, which checks that
 * flag and catches exceptions from the SDK. The helpers differ only in which event and which
 * string parameters they build.
 */
package app.analytics

import android.content.Context
import android.util.Log
import app.analytics.AnalyticsEvent.*
import com.flurry.android.FlurryAgent
import com.flurry.android.FlurryAgentListener
import timber.log.Timber

object AnalyticsLogger {

    // Turns on event logging once the SDK calls back
    private object LoggingEnabler : FlurryAgentListener {
        /**
         * Sets the flag on the first session; later sessions hit the early return, and no shown
         * code sets it back to false.
         */
        override fun onSessionStarted() {
            if (isLoggingEnabled) {
                return
            }
            isLoggingEnabled = true
        }
    }

    /**
     * Starts false, so every logEvent call returns early until LoggingEnabler.onSessionStarted() has run.
     */
    private var isLoggingEnabled = false

    /**
     * Events are discarded rather than queued before the session callback, so anything logged
     * between this call and that callback is lost.
     */
    fun startFlurry(context: Context, flurryApiKey: String) {
        FlurryAgent.Builder().apply {
            withListener(LoggingEnabler)
            withLogLevel(Log.VERBOSE)
            withLogEnabled(true)
        }.also {
            it.build(context, flurryApiKey)
        }
    }

    /** The same logger under the name that some callers use: AnalyticsLogger.Analytics. */
    val Analytics get() = this

    fun logEvent(event: AnalyticsEvent) =
            logEvent(event.eventName, emptyMap())

    /**
     * Every logging method ends here, so the enabled check and the exception handling below cover
     * all of them.
     */
    private fun logEvent(eventName: String, parameters: Map<String, String>) {
        if (!AnalyticsLogger.isLoggingEnabled) {
            return
        }

        // An Exception from the logging call goes to Timber.d with the event name and is not
        // rethrown, so the caller carries on.
        try {
            FlurryAgent.logEvent(eventName, parameters)
        } catch (e: Exception) {
            Timber.d(e, "Failed to log event: %s", eventName)
        }
    }

    /**
     * A null error becomes an empty string, so the map holds only non-null values.
     */
    fun logEventError(event: AnalyticsEvent, error: String?) {
        logEvent(event.eventName, mapOf(Pair("error", error ?: "")))
    }

    /**
     * Works with any event passed in; all four fields are sent as they are, with no check for
     * empty strings.
     */
    fun logEventWithParameters(event: AnalyticsEvent, parameter: JourneyPlannedParameter) {
        logEvent(event.eventName, mapOf(
                Pair("count", parameter.count),
                Pair("origin", parameter.origin),
                Pair("destination", parameter.destination),
                Pair("time", parameter.time)
        ))
    }

    /** A departure-board error with a non-zero code; the code is sent as text under "error". */
    fun logErrorCode(code: Int) {
        // The code is not checked here; 0 is sent as "0" and 503 as "503".
        logEventError(DEPARTURE_BOARD_ERROR, code.toString())
    }

    fun logWhatsNewVersion(version: Int) {
        logEvent(START_WHATS_NEW.eventName, mapOf(Pair("version", version.toString())))
    }

    fun logDestinationSelectShown() {
        logEvent(JOURNEY_PLANNER_SHOW_SELECT_LOCATION.eventName, mapOf(Pair("source", "destination")))
    }

    fun logOriginSelectShown() {
        logEvent(JOURNEY_PLANNER_SHOW_SELECT_LOCATION.eventName, mapOf(Pair("source", "origin")))
    }

    /**
     * With isCurrentLocation and isBusStop both true, the result is still "currentLocation",
     * because describeLocation tests that flag first.
     */
    fun logDestinationLocationSelected(isCurrentLocation: Boolean, isBusStop: Boolean) {
        val location = describeLocation(isCurrentLocation, isBusStop)
        logEvent(JOURNEY_PLANNER_COMPLETE_SELECT_LOCATION.eventName, mapOf(
                Pair("source", "destination"),
                Pair("location", location)
        ))
    }

    fun logOriginLocationSelected(isCurrentLocation: Boolean, isBusStop: Boolean) {
        val location = describeLocation(isCurrentLocation, isBusStop)
        logEvent(JOURNEY_PLANNER_COMPLETE_SELECT_LOCATION.eventName, mapOf(
                Pair("source", "origin"),
                Pair("location", location)
        ))
    }

    fun logTimeTravelComplete(type: String) {
        logEvent(JOURNEY_PLANNER_COMPLETE_TIME_TRAVEL.eventName, mapOf(
                Pair("type", type)
        ))
    }

    fun logBusLegExpanded(isExpanded: Boolean) {
        logEvent(JOURNEY_PLANNER_BUS_LEG.eventName, mapOf(
                Pair("expand", isExpanded.toString())
        ))
    }

    /**
     * The passenger type goes under the key "count", not under a key named after it.
     */
    fun logPassengerTypeChange(passengerType: String) {
        logEvent(TICKET_OPTIONS_CHANGE_PASSENGER_TYPE.eventName, mapOf(
                Pair("count", passengerType)
        ))
    }

    fun logLocationResult(canAccessLocation: Boolean) {
        logEvent(LOCATION_RESULT.eventName, mapOf(
                Pair("canAccessLocation", canAccessLocation.toString())
        ))
    }

    fun logPromoCode(event: AnalyticsEvent, promoCode: String) {
        logEvent(event.eventName, mapOf(
                Pair("promoCode", promoCode)
        ))
    }

    fun logDepartureBoardSuccess(count: Int) {
        logEvent(DEPARTURE_BOARD_SUCCESS.eventName, mapOf(
                Pair("count", count.toString())
        ))
    }

    fun logRestrictionsAccepted(accepted: Boolean) {
        logEvent(BASKET_ACCEPT_RESTRICTIONS.eventName, mapOf(
                Pair("isOn", accepted.toString())
        ))
    }

    /**
     * The order of the branches sets the priority: current location first, then bus stop; both
     * false gives "address".
     */
    private fun describeLocation(isCurrentLocation: Boolean, isBusStop: Boolean): String {
        return when {
            isCurrentLocation -> "currentLocation"
            isBusStop -> "busStop"
            else -> "address"
        }
    }
}

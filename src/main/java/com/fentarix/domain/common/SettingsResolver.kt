/*
 * Resolves feature flags and map defaults on each call. A non-null override in engineeringMode
 * wins; otherwise the value from remotePreferences is used. Tickets, journey planner, zoom and
 * location have no override and read the remote value only.
 */
package com.fentarix.domain.common

class SettingsResolver(
    private val engineeringMode: NullableFlags,
    private val remotePreferences: InitDataPreferences
) {
    /**
     * For example, an override of false with a remote value of true gives false, and an override
     * of null gives true.
     */
    fun isBusBearingEnabled()
            = engineeringMode.busBearingOverride ?: remotePreferences.busBearing

    fun getLocation(): LatLng
    = LatLng(remotePreferences.defaultLocationLatitude.toDouble(), remotePreferences.defaultLocationLongitude.toDouble())

    fun getDefaultZoomLevel(): Float
            = remotePreferences.defaultZoomLevel

    fun isBuyTicketsEnabled()
            = remotePreferences.buyTickets

    fun isGooglePayEnabled()
            = engineeringMode.googlePayOverride ?: remotePreferences.googlePayEnabled

    fun isJourneyPlannerEnabled()
            = remotePreferences.journeyPlanner

    fun isPaypalEnabled()
            = engineeringMode.paypalOverride ?: remotePreferences.paypalEnabled

    fun isPromoEnabled()
            = engineeringMode.promoOverride ?: remotePreferences.promoEnabled

    fun isRtiEnabled()
            = engineeringMode.rtiOverride ?: remotePreferences.rti

    fun isVisaCheckoutEnabled()
            = engineeringMode.visaCheckoutOverride ?: remotePreferences.visaCheckoutEnabled

    /**
     * Passes the remote observation straight through; no engineering override applies here.
     */
    fun observeJourneyPlanner()
            = remotePreferences.observeJourneyPlanner()

}

package com.fentarix.domain.common

/**
 * A non-null engineering-mode flag overrides the remote init value. A null one defers to
 * remotePreferences.
 */
class SettingsResolver(
    private val engineeringMode: NullableFlags,
    private val remotePreferences: InitDataPreferences
) {
    fun isPrimaryFlagEnabled()
            = engineeringMode.thirdFlag ?: remotePreferences.busBearing

    fun getLocation(): LatLng
    = LatLng(remotePreferences.defaultLocationLatitude.toDouble(), remotePreferences.defaultLocationLongitude.toDouble())

    fun getRemoteRadius(): Float
            = remotePreferences.defaultZoomLevel

    /**
     * Remote-only values have no engineering-mode override.
     */
    fun isRemoteFlagEnabled()
            = remotePreferences.buyTickets

    fun isSecondaryFlagEnabled()
            = engineeringMode.fifthFlag ?: remotePreferences.googlePayEnabled

    fun isRemoteFlagSet()
            = remotePreferences.journeyPlanner

    fun isTertiaryFlagEnabled()
            = engineeringMode.fourthFlag ?: remotePreferences.paypalEnabled

    fun isQuaternaryFlagEnabled()
            = engineeringMode.firstFlag ?: remotePreferences.promoEnabled

    fun isQuinaryFlagEnabled()
            = engineeringMode.secondFlag ?: remotePreferences.rti

    fun isSenaryFlagEnabled()
            = engineeringMode.sixthFlag ?: remotePreferences.visaCheckoutEnabled

    /**
     * Only the journey planner value is observable here. The others are read once per call.
     */
    fun observeRemoteFlag()
            = remotePreferences.observeJourneyPlanner()

}

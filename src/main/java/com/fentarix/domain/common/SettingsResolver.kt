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
            = engineeringMode.thirdFlag ?: remotePreferences.busBearing2

    fun getLocation(): LatLng
    = LatLng(remotePreferences.defaultLocationLatitude2, remotePreferences.defaultLocationLongitude2)

    fun getRemoteRadius(): Float
            = remotePreferences.defaultZoomLevel2

    /**
     * Remote-only values have no engineering-mode override.
     */
    fun isRemoteFlagEnabled()
            = remotePreferences.buyTickets2

    fun isSecondaryFlagEnabled()
            = engineeringMode.fifthFlag ?: remotePreferences.googlePayEnabled2

    fun isRemoteFlagSet()
            = remotePreferences.journeyPlanner2

    fun isTertiaryFlagEnabled()
            = engineeringMode.fourthFlag ?: remotePreferences.paypalEnabled2

    fun isQuaternaryFlagEnabled()
            = engineeringMode.firstFlag ?: remotePreferences.promoEnabled2

    fun isQuinaryFlagEnabled()
            = engineeringMode.secondFlag ?: remotePreferences.rti2

    fun isSenaryFlagEnabled()
            = engineeringMode.sixthFlag ?: remotePreferences.visaCheckoutEnabled2

    /**
     * Only the journey planner value is observable here. The others are read once per call.
     */
    fun observeRemoteFlag()
            = remotePreferences.observeJourneyPlanner()

}

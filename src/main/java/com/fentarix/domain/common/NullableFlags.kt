/*
 * Mutable holder of tri-state overrides, where null means no override is set and true or false
 * forces a value.
 */
package com.fentarix.domain.common

/**
 * Holds a set of optional flags.
 */
class NullableFlags {
    var promoOverride: Boolean? = null

    var rtiOverride: Boolean? = null

    var busBearingOverride: Boolean? = null

    var paypalOverride: Boolean? = null

    var googlePayOverride: Boolean? = null

    var visaCheckoutOverride: Boolean? = null

    var buyTicketsFromJourneyPlannerOverride: Boolean? = null
}

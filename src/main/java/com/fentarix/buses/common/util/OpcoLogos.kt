/*
 * Maps a bus operator code to a drawable for its logo, with several operators sharing one generic
 * logo and each listed C2R operator having its own.
 */
package com.fentarix.buses.common.util

import com.fentarix.domain.common.BusOperator
import com.oxford.bus.R

object OpcoLogos {
    /**
     * Any code not listed throws IllegalArgumentException, so callers must pass only these known
     * operator codes.
     */
    fun getLogoResId(opcoId: String): Int =
        when (opcoId) {
            BusOperator.BRIGHTON.code,
            BusOperator.CAROUSEL.code,
            BusOperator.GO_NORTH_EAST.code,
            BusOperator.GO_NORTH_WEST.code,
            BusOperator.GO_EAST_ANGLIA.code,
            BusOperator.METROBUS.code,
            BusOperator.OXFORD.code,
            BusOperator.PLYMOUTH.code -> R.drawable.ic_logo
            BusOperator.C2R_BLUESTAR.code -> R.drawable.ic_bluestar
            BusOperator.C2R_MORE.code -> R.drawable.ic_more_inverted
            BusOperator.C2R_SALISBURY.code -> R.drawable.ic_salisbury_inverted
            BusOperator.C2R_SOUTHERN_VECTIS.code -> R.drawable.ic_southern_vectis
            BusOperator.C2R_SWINDON.code -> R.drawable.ic_swindon
            BusOperator.C2R_UNIBUS.code -> R.drawable.ic_unibus
            BusOperator.C2R_UNILINK.code -> R.drawable.ic_unilink
            else -> throw IllegalArgumentException("Could not find opco with id $opcoId")
        }
}

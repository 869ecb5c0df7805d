/*
 * Maps a card type to its drawable for the row icon; Visa, Mastercard and Maestro get their own
 * logos, and every other type gets the generic card icon.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods

import com.fentarix.domain.customer.card.CardType
import com.oxford.bus.R

fun CardType.toIconResource(): Int = when (this) {
    CardType.VISA -> R.drawable.ic_visa
    CardType.MASTERCARD -> R.drawable.ic_master_card
    CardType.MAESTRO -> R.drawable.maestro
    else -> R.drawable.ic_credit_card_black
}

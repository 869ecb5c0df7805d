/*
 * Copies each field of a domain Recipient one-to-one into a ParcelableRecipient so it can be
 * passed between screens in a Bundle.
 */
package com.fentarix.buses.giftticket

import com.fentarix.domain.common.ModelMapper
import com.fentarix.domain.wallet.detail.Recipient

class ParcelableRecipientMapper : ModelMapper<ParcelableRecipient, Recipient> {
    override fun map(from: Recipient): ParcelableRecipient = ParcelableRecipient(
        firstName = from.firstName,
        lastName = from.lastName,
        email = from.email,
        recipientId = from.recipientId
    )
}

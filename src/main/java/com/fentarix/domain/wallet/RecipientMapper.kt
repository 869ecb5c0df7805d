/*
 * Builds a domain Recipient from a stored entity, in one direction only. The entity's userId fills
 * the fourth Recipient argument, the same slot ConnectedRecipientMapper fills from recipientId.
 */
package com.fentarix.domain.wallet

import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.wallet.model.RecipientEntity
import com.fentarix.domain.wallet.detail.Recipient

class RecipientMapper : EntityMapper<Recipient, RecipientEntity> {
    override fun toDomain(from: RecipientEntity): Recipient {
        return Recipient(
                from.firstName,
                from.lastName,
                from.email,
                from.userId)
    }
}

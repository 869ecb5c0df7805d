package com.fentarix.domain.wallet

import app.mapping.Mapper
import com.fentarix.data.wallet.model.RecipientEntity
import com.fentarix.domain.wallet.detail.Recipient

class RecipientMapper : Mapper<RecipientEntity, Recipient> {
    /**
     * The entity's userId goes where ConnectedRecipientMapper puts recipientId.
     */
    override fun map(from: RecipientEntity): Recipient {
        return Recipient(
                from.firstName,
                from.lastName,
                from.email,
                from.userId)
    }
}

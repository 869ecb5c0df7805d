/*
 * Converts connected recipients both ways between the flat stored record and the domain form,
 * which is an account id plus a nested Recipient.
 */
package com.fentarix.domain.wallet

import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.wallet.PersistableConnectedRecipient
import com.fentarix.domain.wallet.detail.ConnectedRecipient
import com.fentarix.domain.wallet.detail.Recipient

class ConnectedRecipientMapper : EntityMapper<ConnectedRecipient, PersistableConnectedRecipient> {
    override fun toDomain(from: PersistableConnectedRecipient): ConnectedRecipient {
        return ConnectedRecipient(
                from.accountId,
                Recipient(
                        from.firstName,
                        from.lastName,
                        from.email,
                        from.recipientId))
    }

    fun toData(from: ConnectedRecipient): PersistableConnectedRecipient {
        return PersistableConnectedRecipient(
                from.accountId,
                from.recipient.firstName,
                from.recipient.lastName,
                from.recipient.email,
                from.recipient.recipientId)
    }
}

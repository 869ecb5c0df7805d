/*
 * Declares operations on ticket variants, which are returned as Product rows: fetch one by id,
 * insert one, and clear all.
 */
package com.fentarix.data.common.database

import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.ticket.PersistableVariantAndValidity
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TicketVariantQueries : Transacter {

    fun selectTicketVariant(id: Int): Query<Product>

    /**
     * tickets_variant is the one argument wrapped in Encryptable. recurring is the only
     * non-nullable parameter.
     */
    fun insertTicketVariant(
        id: Int?,
        name: String?,
        description: String?,
        validity: Int?,
        recurring: Boolean,
        subscription_frequency: String?,
        area_id: Int?,
        tickets_variant: Encryptable<PersistableVariantAndValidity>,
        position: Int?
    )

    fun clear()
}

/*
 * Converts a stored product row into the TicketsProduct domain model, unpacking variant, validity
 * and validity periods from the wrapped PersistableVariantAndValidity value. Scalar fields copy
 * straight across and the nested objects are rebuilt as domain types; the mapper holds no state,
 * so one instance can serve every call.
 */
package app.tickets.repo

import app.ticket.product.TicketsProduct
import app.ticket.product.TicketsValidity
import app.ticket.product.TicketsValidityPeriod
import app.ticket.product.TicketsVariant
import com.fentarix.data.common.database.Product as DbProduct
import com.fentarix.data.common.database.EntityMapper
import com.fentarix.data.ticket.PersistableVariantAndValidity

class PromotedTicketMapper : EntityMapper<TicketsProduct, DbProduct> {

    override fun toDomain(from: DbProduct): TicketsProduct {
        val productId = from.productId
        val label = from.label
        val description = from.description
        // The row's quantity is read under the name price and written back to
        // TicketsProduct.quantity unchanged.
        val price = from.quantity
        val isSubscription = from.isSubscription
        val whenCanITravel = from.whenCanITravel
        val variantAndValidity = from.variantAndValidity
        // The as cast throws ClassCastException when the stored value is any other type, so each
        // row must hold a PersistableVariantAndValidity.
        val persistableVariantAndValidity: PersistableVariantAndValidity =
            variantAndValidity.value as PersistableVariantAndValidity
        // Product-level duration and durationType come from the wrapper; the variant below keeps
        // its own duration fields separately.
        val duration = persistableVariantAndValidity.duration
        val durationType = persistableVariantAndValidity.durationType

        val passengerCount = from.passengerCount
        // A missing position becomes 0, so a product without one gets the same position as one
        // stored as 0.
        val position = from.position ?: 0

        val dbVariant = persistableVariantAndValidity.ticketsVariant
        // createdAt and updatedAt are always null here.
        val variant = TicketsVariant(
            variantId = dbVariant.variantId,
            label = dbVariant.label,
            duration = dbVariant.duration,
            durationType = dbVariant.durationType,
            createdAt = null,
            updatedAt = null
        )
        // createdAt and updatedAt are always null here.
        val dbValidity = persistableVariantAndValidity.ticketsValidity
        val validity = TicketsValidity(
            validityId = dbValidity.validityId,
            label = dbValidity.label,
            dayRollover = dbValidity.dayRollover,
            createdAt = null,
            updatedAt = null
        )
        val product = TicketsProduct(
            productId = productId,
            label = label,
            description = description,
            passengerCount = passengerCount,
            position = position,
            quantity = price,
            subscription = isSubscription,
            duration = duration,
            durationType = durationType,
            whenCanITravel = whenCanITravel,
            ticketsVariant = variant,
            ticketsValidity = validity,
            ticketsValidityPeriods = persistableVariantAndValidity.ticketsValidityPeriods?.map {
                // Each stored period maps one to one; a null period list becomes an empty list, so
                // ticketsValidityPeriods is never null.
                TicketsValidityPeriod(
                    validityId = it.validityId,
                    recurringDays = it.recurringDays,
                    dateFrom = it.dateFrom,
                    timeFrom = it.timeFrom,
                    dateTo = it.dateTo,
                    timeTo = it.timeTo
                )
            }
                ?: emptyList()
        )
        return product
    }
}

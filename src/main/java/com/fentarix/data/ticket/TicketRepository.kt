/*
 * Wraps the SQLDelight queries on AddressDatabase for ticket categories, groupings, passenger
 * types, products and tickets. observe* methods return Observables that emit again when the
 * queried tables change. Single-returning reads either take the first emission or run the query at
 * subscription through fromCallable, and the other plain reads run synchronously on the caller's
 * thread. save* methods insert rows one at a time, upsertTickets first compares each ticket with
 * the stored row, and clearAll empties all five query groups. Availability windows are filtered
 * after the query by ValidTicketsFilter and ValidTicketItemsFilter.
 */
package com.fentarix.data.ticket

import app.di.util.Optional
import app.di.util.mapToOneOrThrow
import app.data.address.AddressDatabase

import com.fentarix.data.common.database.PassengerType
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.SelectByIdWithProduct
import com.fentarix.data.common.database.SelectCategoryFromTicketId
import com.fentarix.data.common.database.SelectForActivation
import com.fentarix.data.common.database.SelectGroupingFromTicketId
import com.fentarix.data.common.database.SelectPromotedTickets
import com.fentarix.data.common.database.SelectPurchasableItemsByGrouping
import com.fentarix.data.common.database.SelectRecommendedTicket
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.TicketsCategory
import com.fentarix.data.common.database.TicketsGrouping

import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList

import io.reactivex.Observable
import io.reactivex.Single

import org.threeten.bp.Instant

public class TicketRepository constructor(
    public val db: AddressDatabase
) {

    /**
     * firstOrError turns the live query into a one-shot read of its first emission, so later
     * changes are not seen.
     */
    public fun getCategory(categoryId: Int): Single<TicketsCategory> =
            db.ticketsCategoryQueries.selectById(categoryId).asObservable().mapToOneOrThrow().firstOrError()

    public fun observeActiveCategories(): Observable<List<TicketsCategory>> {
        // The same instant string is passed for both parameters. It is captured once, when this
        // method is called, so every later emission still compares against that moment.
        val currentTime = Instant.now().toString()
        return db.ticketsCategoryQueries.selectActive(currentTime, currentTime).asObservable().mapToList()
    }

    /**
     * The filter runs on each emission and reads the clock each time. A ticket whose window has
     * closed therefore drops out at the next table change, not at the moment the window closes.
     */
    public fun observeActiveTickets(): Observable<List<SelectPromotedTickets>> =
        db.ticketQueries.selectPromotedTickets().asObservable().mapToList().map(ValidTicketsFilter)

    /**
     * Runs synchronously on the calling thread and returns null when no row matches.
     */
    public fun getTicket(ticketId: Int): SelectRecommendedTicket? =
        db.ticketQueries.selectRecommendedTicket(ticketId).executeAsOneOrNull()

    /**
     * The query runs on subscription. A missing row becomes Optional.Empty, not an error.
     */
    public fun findTicket(ticketId: Int): Single<Optional<SelectForActivation>> =
            Single.fromCallable<Optional<SelectForActivation>> {
                val ticket = db.ticketQueries.selectForActivation(ticketId).executeAsOneOrNull()
                if (ticket == null) Optional.Empty else Optional.Present(ticket)
            }

    public fun observeGroupings(ticketId: Int): Observable<List<TicketsGrouping>> =
        db.ticketsGroupingQueries.selectByCategory(ticketId).asObservable().mapToList()

    /**
     * Unlike findTicket, a missing row makes this Single fail, because RxJava's fromCallable does
     * not accept a null result.
     */
    public fun getProduct(productId: Int): Single<Product> =
        Single.fromCallable { db.routeQueries.selectTicketVariant(productId).executeAsOneOrNull() }

    public fun observeTicketsForOrder(
        groupingId: Int
    ): Observable<List<SelectPurchasableItemsByGrouping>> =
        db.ticketQueries.selectPurchasableItemsByGrouping(groupingId).asObservable().mapToList()
            .map(ValidTicketItemsFilter)

    public fun observeTicketDetails(ticketId: Int): Observable<SelectByIdWithProduct> =
        db.ticketQueries.selectByIdWithProduct(ticketId).asObservable().mapToOneOrThrow()

    public fun getCategoryGroup(ticketId: Int): SelectCategoryFromTicketId? =
            db.ticketsCategoryQueries.selectCategoryFromTicketId(ticketId).executeAsOneOrNull()

    /**
     * Like getCategory, this reads only the first emission of the live query.
     */
    public fun getGroupingsByIds(
        categoryId: Int,
        ticketIds: List<Int>
    ): Single<List<SelectGroupingFromTicketId>> =
        db.ticketsGroupingQueries.selectGroupingFromTicketId(categoryId, ticketIds).asObservable().mapToList().firstOrError()

    public fun getGrouping(groupId: Int): Single<TicketsGrouping> =
            Single.fromCallable { db.ticketsGroupingQueries.selectById(groupId).executeAsOneOrNull() }

    public fun getPassengerType(userId: Int): Single<PassengerType> =
            Single.fromCallable { db.passengerTypeQueries.selectById(userId).executeAsOneOrNull() }

    /**
     * After the clear, active observe* queries on these tables emit again.
     */
    public fun clearAll() {
        db.ticketQueries.clear()
        db.ticketsCategoryQueries.clear()
        db.ticketsGroupingQueries.clear()
        db.passengerTypeQueries.clear()
        db.routeQueries.clear()
    }

    /**
     * Runs one insert per element in list order. An empty list writes nothing.
     */
    public fun saveCategories(categories: List<TicketsCategory>) {
        categories.forEach {
            db.ticketsCategoryQueries.insertCategory(it.categoryId, it.label, it.description,
                    it.areaMap, it.areaDescription, it.icon, it.position)
        }
    }

    public fun saveGroupings(groupings: List<TicketsGrouping>) {
        groupings.forEach {
            db.ticketsGroupingQueries.insertGrouping(it.groupingId, it.categoryId, it.label,
                    it.description, it.areaMap, it.areaDescription, it.icon, it.position)
        }
    }

    public fun savePassengerTypes(passengerTypes: List<PassengerType>) {
        passengerTypes.forEach {
            db.passengerTypeQueries.insertPassengerType(it.passengerTypeId, it.label,
                    it.description, it.isPrimary, it.position)
        }
    }

    public fun saveProducts(products: List<Product>) {
        products.forEach {
            db.routeQueries.insertTicketVariant(it.productId, it.label, it.description,
                    it.quantity, it.isSubscription, it.whenCanITravel, it.passengerCount,
                    it.variantAndValidity, it.position)
        }
    }

    // Writes only tickets that are new or differ from the stored row.
    public fun upsertTickets(tickets: List<Ticket>) {
        tickets.forEach { element: Ticket ->
            val selectTicket = db.ticketQueries.selectTicket(element.id).executeAsOneOrNull()
            // Only the fields compared here count as a change. For example, a stored ticket whose
            // price differs is rewritten, while one that is equal in every listed field causes no
            // write.
            if ((selectTicket == null) || (selectTicket.id != element.id) ||
                    (selectTicket.name != element.name) ||
                    (selectTicket.label != element.label) ||
                    (selectTicket.groupingId != element.groupingId) ||
                    (selectTicket.passengerTypeId != element.passengerTypeId) ||
                    (selectTicket.productId != element.productId) ||
                    (selectTicket.isPurchasable != element.isPurchasable) ||
                    (selectTicket.isPromoted != element.isPromoted) ||
                    (selectTicket.price != element.price) ||
                    (selectTicket.expiry != element.expiry) ||
                    (selectTicket.availableTo != element.availableTo) ||
                    (selectTicket.availableFrom != element.availableFrom) ||
                    (selectTicket.colors != element.colors) ||
                    (selectTicket.colorAngle != element.colorAngle) ||
                    (selectTicket.ticketTypeIdentifier != element.ticketTypeIdentifier) ||
                    (selectTicket.isMultiActivation != element.isMultiActivation) ||
                    (selectTicket.restricted != element.restricted) ||
                    (selectTicket.restrictedMessage != element.restrictedMessage)) {

                db.ticketQueries.insertTicket(element.id, element.passengerTypeId,
                        element.groupingId, element.productId, element.name, element.label,
                        element.price, element.availableFrom, element.availableTo, element.expiry,
                        element.isPurchasable, element.isPromoted, element.colors,
                        element.colorAngle, element.ticketTypeIdentifier, element.isMultiActivation,
                        element.restricted, element.restrictedMessage)
            }
        }
    }
}

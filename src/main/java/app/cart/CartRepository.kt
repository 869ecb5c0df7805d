/*
 * Stores cart rows in the local SQLDelight database through cartItemQueries, with one row per unit
 * of a ticket. The observe methods re-emit their query results whenever the data changes, while
 * getCartItemsWithoutFreeTickets takes a single snapshot. addItem, removeOneOfTicket and
 * removeItem all delete FREE_TICKET rows before changing the selection.
 */
package app.cart

import app.data.address.AddressDatabase
import com.fentarix.data.cart.model.DiscountType
import com.fentarix.data.common.database.ActivePromotion
import com.fentarix.data.common.database.MinimalCartItem
import com.fentarix.data.common.database.SelectAllWithTicket
import com.fentarix.data.common.database.SelectAllWithoutDiscountType
import com.squareup.sqldelight.runtime.rx.asObservable
import com.squareup.sqldelight.runtime.rx.mapToList
import io.reactivex.Observable
import io.reactivex.Single

class CartRepository(private val db: AddressDatabase) {
  /**
   * Runs clearPromotions, then deleteExpiredCartItems, as two separate statements; the queries
   * themselves decide which rows each one touches.
   */
  fun clearPromotionsAndExpiredItems() {
    db.cartItemQueries.clearPromotions()
    db.cartItemQueries.deleteExpiredCartItems()
  }

  /**
   * The clear and every insert commit together in one transaction. For example, items with
   * quantities 2 and 1 produce three rows, and the copies of one item share its cartItemId. A
   * quantity of 0 or less inserts nothing for that item.
   */
  fun replaceCartItems(
    items: List<PersistableCartItem>
  ) {
    db.cartItemQueries.transaction {
      db.cartItemQueries.clear()
      items.forEach { item ->
        // One row is stored per unit of quantity
        repeat(item.quantity) {
          // Rows written here are marked applied, and a missing promotion is stored as
          // DiscountType.INVALID rather than null.
          db.cartItemQueries.insertCartItem(
              ticketId = item.ticketId,
              cartItemId = item.cartItemId,
              promoCodeDescription = item.promotion?.promoCodeDescription,
              discountType = item.promotion?.discountType ?: DiscountType.INVALID,
              promoCode = item.promotion?.promoCode,
              discountedPrice = item.promotion?.discountedPrice,
              discountedTotal = item.promotion?.discountedTotal,
              promoCodeError = item.promotion?.promoCodeError,
              isApplied = true
          )
        }
      }
    }
  }

  /**
   * Inserts a single unapplied row. Without a promotion, discountType is stored as null, unlike in
   * replaceCartItems. The count check and the insert run in the same transaction.
   */
  fun addItem(item: PersistableCartItem) {
    db.cartItemQueries.transaction {
      // At most 10 rows per ticket; adding an item drops any free tickets
      if (db.cartItemQueries.selectCartCount(item.ticketId).executeAsOne() < 10) {
        db.cartItemQueries.deleteCartItemsByType(DiscountType.FREE_TICKET)
        db.cartItemQueries.insertCartItem(
            ticketId = item.ticketId,
            cartItemId = item.cartItemId,
            promoCodeDescription = item.promotion?.promoCodeDescription,
            discountType = item.promotion?.discountType,
            promoCode = item.promotion?.promoCode,
            discountedPrice = item.promotion?.discountedPrice,
            discountedTotal = item.promotion?.discountedTotal,
            promoCodeError = item.promotion?.promoCodeError,
            isApplied = false
        )
      }
    }
  }

  /**
   * Which row counts as latest is decided by deleteLatestCartItemOfTicket; only one unit of the
   * ticket is removed.
   */
  fun removeOneOfTicket(ticketId: Int) {
    db.cartItemQueries.deleteCartItemsByType(DiscountType.FREE_TICKET)
    db.cartItemQueries.deleteLatestCartItemOfTicket(ticketId)
  }

  /**
   * Drops FREE_TICKET rows like removeOneOfTicket, then deletes the row matched by
   * deleteCartItemByDbId.
   */
  fun removeItem(dbId: Int) {
    db.cartItemQueries.deleteCartItemsByType(DiscountType.FREE_TICKET)
    db.cartItemQueries.deleteCartItemByDbId(dbId)
  }

  /**
   * Runs the same clear query that replaceCartItems uses before re-inserting.
   */
  fun clearCart() {
    db.cartItemQueries.clear()
  }

  /**
   * firstOrError keeps only the first emission, which holds the current rows. An empty cart gives
   * an empty list rather than an error.
   */
  fun getCartItemsWithoutFreeTickets(): Single<List<SelectAllWithoutDiscountType>> {
    return db.cartItemQueries.selectCartItemsWithoutType(DiscountType.FREE_TICKET)
        .asObservable()
        .mapToList()
        .firstOrError()
  }

  /**
   * Stays open, starting with the current rows and emitting a fresh list on each change until
   * disposed.
   */
  fun observeCartItems(): Observable<List<SelectAllWithTicket>> {
    return db.cartItemQueries.selectCartSummaries()
        .asObservable()
        .mapToList()
  }

  fun observeTickets(): Observable<List<MinimalCartItem>> {
    return db.cartItemQueries.selectCartItems()
        .asObservable()
        .mapToList()
  }

  /**
   * Also a live stream; subscribers must dispose it to stop listening.
   */
  fun observePromotions(): Observable<List<ActivePromotion>> {
    return db.cartItemQueries.selectCartDiscounts()
        .asObservable()
        .mapToList()
  }
}

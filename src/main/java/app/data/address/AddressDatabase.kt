/*
 * Declares the database entry point as a Transacter that exposes one query object per table or
 * feature, so callers can run these queries inside shared transactions. The companion Factory
 * supplies the schema and builds instances from a SqlDriver plus the column adapters that several
 * tables need for their custom-typed columns. Both the schema and the instance are obtained from
 * extension functions on this interface's class.
 */
package app.data.address

import app.journey.db.newInstance
import app.journey.db.schema
import com.fentarix.data.common.database.AddressQueries
import com.fentarix.data.common.database.CartQueries
import com.fentarix.data.common.database.DiscountTypeAdapters
import com.fentarix.data.common.database.PlannedJourney
import com.fentarix.data.common.database.PlannedJourneyDao
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.ProductQueries
import com.fentarix.data.common.database.ProfileQueries
import com.fentarix.data.common.database.RecentJourney
import com.fentarix.data.common.database.RecentJourneyQueries
import com.fentarix.data.common.database.SettingsQueries
import com.fentarix.data.common.database.StopDao
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.TicketQueries
import com.fentarix.data.common.database.TicketReservationQueries
import com.fentarix.data.common.database.TicketsCategoryQueries
import com.fentarix.data.common.database.TicketVariantQueries
import com.fentarix.data.common.database.WalletItem
import com.fentarix.data.common.database.WalletItemQueries
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface AddressDatabase : Transacter {
  val cartItemQueries: CartQueries

  val ticketsGroupingQueries: ProductQueries

  val passengerTypeQueries: ProfileQueries

  val routeQueries: TicketVariantQueries

  val favouriteQueries: TicketReservationQueries

  val userQueries: SettingsQueries

  val plannedJourneyQueries: PlannedJourneyDao

  val ticketQueries: TicketQueries

  val ticketsCategoryQueries: TicketsCategoryQueries

  val recentJourneyQueries: RecentJourneyQueries

  val walletItemQueries: WalletItemQueries

  val addressQueries: AddressQueries

  val stopQueries: StopDao

  companion object Factory {
    /**
     * Computed on each access rather than stored, so every read returns whatever schema() yields
     * for this class.
     */
    val Schema: SqlDriver.Schema
      get() = AddressDatabase::class.schema()

    /**
     * Lets callers write AddressDatabase(driver, ...) as if it were a constructor; the seven
     * arguments are passed on to newInstance in the order they are declared.
     */
    operator fun invoke(
      driver: SqlDriver,
      discountAdapter: DiscountTypeAdapters,
      plannedJourneyAdapter: PlannedJourney.PlannedJourneyViewStateAdapter,
      recentJourneyAdapter: RecentJourney.RecentJourneyAdapter,
      ticketAdapter: Ticket.TicketColumnAdapters,
      productAdapter: Product.ProductVariantAndValidityAdapter,
      walletItemAdapter: WalletItem.WalletItemAdapter
    ): AddressDatabase = AddressDatabase::class.newInstance(
        driver,
        discountAdapter,
        plannedJourneyAdapter,
        recentJourneyAdapter,
        ticketAdapter,
        productAdapter,
        walletItemAdapter
      )
  }
}

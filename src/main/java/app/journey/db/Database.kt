/*
 * Exposes schema lookup and construction of the internal AppDatabase as extension functions on
 * AddressDatabase's class object. Callers write AddressDatabase::class.schema() or
 * AddressDatabase::class.newInstance(...) and receive only the AddressDatabase interface or the
 * shared schema object.
 */
package app.journey.db

import app.data.address.AddressDatabase
import com.fentarix.data.common.database.DiscountTypeAdapters
import com.fentarix.data.common.database.PlannedJourney
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.RecentJourney
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.WalletItem
import com.squareup.sqldelight.db.SqlDriver
import kotlin.reflect.KClass

public fun KClass<AddressDatabase>.schema(): SqlDriver.Schema = AppDatabase.DatabaseSchema

/**
 * Forwards every argument by name to the AppDatabase constructor, mapping tickets_productAdapter
 * to ticketsProductAdapter and wallet_itemAdapter to walletItemAdapter.
 */
public fun KClass<AddressDatabase>.newInstance(
    driver: SqlDriver,
    cart_itemAdapter: DiscountTypeAdapters,
    plannedJourneyAdapter: PlannedJourney.PlannedJourneyViewStateAdapter,
    recentJourneyAdapter: RecentJourney.RecentJourneyAdapter,
    ticketAdapter: Ticket.TicketColumnAdapters,
    tickets_productAdapter: Product.ProductVariantAndValidityAdapter,
    wallet_itemAdapter: WalletItem.WalletItemAdapter,
): AddressDatabase = AppDatabase(
    driver = driver,
    cart_itemAdapter = cart_itemAdapter,
    plannedJourneyAdapter = plannedJourneyAdapter,
    recentJourneyAdapter = recentJourneyAdapter,
    ticketAdapter = ticketAdapter,
    ticketsProductAdapter = tickets_productAdapter,
    walletItemAdapter = wallet_itemAdapter,
)

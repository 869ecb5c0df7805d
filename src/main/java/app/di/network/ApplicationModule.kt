/*
 * Wires the app's single SQLDelight database into Dagger and builds each data store from it.
 * provideDatabase is the only scoped binding, so every repository, store and DAO made by the
 * unscoped bind methods wraps the same AddressDatabase. A new wrapper may still be made for each
 * injection. Opening the file goes through DatabaseCallback. A fresh install runs create, which
 * builds the tables, inserts the bundled stops and then runs DatabaseMigrator; an existing file at
 * a lower version runs migrate instead. The column adapters passed to AddressDatabase convert
 * stored columns to and from dates, lists, enums and Moshi-backed types.
 */
package app.di.network

import android.content.Context
import app.data.address.AddressDatabase
import app.di.util.EncryptedStringCache
import app.journey.DefaultJourneyRepository
import app.journey.JourneyRepository
import app.places.data.MyPlacesRepository
import app.places.data.MyPlacesRepositoryImpl
import com.fentarix.data.account.user.DatabaseUserStore
import com.fentarix.data.account.user.UserStore
import com.fentarix.data.common.database.DatabaseMigrator
import com.fentarix.data.common.database.DiscountTypeAdapters
import com.fentarix.data.common.database.PlannedJourney
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.RecentJourney
import com.fentarix.data.common.database.StopInserter
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.WalletItem
import com.fentarix.data.common.database.converters.ActivationDetailsConverter
import com.fentarix.data.common.database.converters.LocalDateTimeConverter
import com.fentarix.data.common.database.converters.PersistableVariantAndValidityConverter
import com.fentarix.data.common.database.converters.PlannedJourneyViewStateConverter
import com.fentarix.data.common.database.converters.PromotionTypeConverter
import com.fentarix.data.common.database.converters.StringListConverter
import com.fentarix.data.common.database.converters.TicketActivationStatusConverter
import com.fentarix.data.journey.DefaultJourneyStore
import com.fentarix.data.journey.JourneyStore
import com.fentarix.data.stop.StopDao
import com.fentarix.data.stop.StopEntity
import com.fentarix.data.stop.StopRepository
import com.fentarix.data.ticket.TicketRepository
import com.squareup.moshi.Moshi
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver
import dagger.Module
import dagger.Provides
import io.reactivex.Single
import javax.inject.Singleton

@Module
class ApplicationModule {

    /**
     * Unscoped: Dagger may call this for each injection, but every result shares the singleton
     * database.
     */
    @Provides
    fun bindMyPlacesRepo(db: AddressDatabase): MyPlacesRepository = MyPlacesRepositoryImpl(db)

    @Provides
    fun bindJourneyStore(db: AddressDatabase): JourneyStore = DefaultJourneyStore(db)

    @Provides
    fun bindJourneyRepository(db: AddressDatabase): JourneyRepository = DefaultJourneyRepository(db)

    /**
     * Binds the StopDao interface to StopRepository, so callers asking for StopDao get this
     * wrapper.
     */
    @Provides
    fun bindStopRepository(db: AddressDatabase): StopDao = StopRepository(db)

    @Provides
    fun bindTicketRepository(db: AddressDatabase): TicketRepository = TicketRepository(db)

    @Provides
    fun bindUserStore(db: AddressDatabase): UserStore = DatabaseUserStore(db)

    /**
     * Singleton so every bind method above shares one driver on the "transitdb" file. The driver
     * compares the version stored in that file with 2 when it first opens it, and then calls the
     * schema's create or migrate. The stops Single comes from NetworkModule.provideStops.
     */
    @Provides
    @Singleton
    fun provideDatabase(
        context: Context,
        moshi: Moshi,
        encryption: EncryptedStringCache,
        stops: Single<List<StopEntity>>
    ): AddressDatabase = AndroidSqliteDriver(
        schema = DatabaseCallback(2, StopInserter(stops), DatabaseMigrator(context, moshi, encryption)),
        context = context,
        name = "transitdb"
    )
        .let {
            // The arguments of TicketColumnAdapters are positional and must follow the order its
            // constructor declares. Two of them are LocalDateTimeConverter, so swapping them would
            // still compile.
            AddressDatabase(
                driver = it,
                discountAdapter = DiscountTypeAdapters(PromotionTypeConverter()),
                plannedJourneyAdapter = PlannedJourney.PlannedJourneyViewStateAdapter(PlannedJourneyViewStateConverter()),
                recentJourneyAdapter = RecentJourney.RecentJourneyAdapter(LocalDateTimeConverter()),
                ticketAdapter = Ticket.TicketColumnAdapters(
                    LocalDateTimeConverter(),
                    LocalDateTimeConverter(),
                    StringListConverter(moshi)
                ),
                productAdapter = Product.ProductVariantAndValidityAdapter(
                    PersistableVariantAndValidityConverter(moshi, encryption)
                ),
                walletItemAdapter = WalletItem.WalletItemAdapter(
                    activateFromAdapter = LocalDateTimeConverter(),
                    giftedFromDateAdapter = LocalDateTimeConverter(),
                    activationStatusAdapter = TicketActivationStatusConverter(),
                    activationDetailsAdapter = ActivationDetailsConverter(
                        moshi = moshi,
                        encryption = encryption
                    )
                )
            )
        }

    /**
     * Links the driver's open hooks to the generated schema, the stop inserter and the migrator.
     * version is the number the driver stores in the file and compares against on later opens.
     */
    private inner class DatabaseCallback(
        override val version: Int,
        private val prePopulationHelper: StopInserter,
        private val migrationHelper: DatabaseMigrator
    ) : SqlDriver.Schema {

        /**
         * Runs only when the file is new. The tables must exist before stops are inserted, and the
         * migrator runs last, after both tables and stops are in place.
         */
        override fun create(driver: SqlDriver) {
            driver.run {
                AddressDatabase.Schema.create(this)
                prePopulationHelper.insertStops(this)
                migrationHelper.migrate(this)
            }
        }

        /**
         * Testing oldVersion rather than newVersion means a later version bump still applies this
         * step to files at version 1 and skips it for files at 2 or above. A fresh install never
         * reaches this method.
         */
        override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
            // Version 2 added the opcoId column to the stop table
            if (oldVersion < 2) addOpcoColumn(driver)
        }

        private fun addOpcoColumn(driver: SqlDriver) {
            // A null identifier skips the driver's statement cache, and parameters 0 means no bind
            // arguments. SQLite fills the new column with NULL on existing rows.
            driver.execute(identifier = null, sql = "ALTER TABLE stop ADD COLUMN opcoId TEXT;", parameters = 0)
        }

    }

    companion object

}

/*
 * Copies a signed-in user, their wallet tickets, saved places and device settings out of a legacy
 * Realm database named "buses" into SQL tables reached through a SqlDriver, then deletes the Realm
 * file. The public migrate call runs migrateData, which builds the Realm configuration and stops
 * early if no Realm file exists. It then starts the legacy services on that configuration and
 * feeds what they return into small raw-SQL insert helpers. Any exception while copying reports
 * the error and empties the user, recipient, wallet_item and cart_item tables. Once copying
 * starts, a finally block closes the services and deletes the Realm whether copying succeeded or
 * not.
 */
package com.fentarix.data.common.database

import android.content.Context
import app.di.util.EncryptedStringCache
import app.di.util.RxErrorHandler
import com.squareup.sqldelight.db.SqlDriver
import app.realm.migration.SchemaMigration
import app.ticket.model.QrCode
import app.ticket.model2.UserTicket
import app.user.place.PlaceType
import app.user.place.SavedPlace
import app.user.service.CmsService
import app.user.service.UserService
import app.favourite.service.FavouriteService
import com.fentarix.data.common.database.converters.ActivationDetailsConverter
import com.fentarix.data.common.database.converters.Encryptable
import com.fentarix.data.common.database.converters.LocalDateTimeConverter
import com.fentarix.data.common.database.converters.TicketActivationStatusConverter
import com.fentarix.data.common.database.converters.toEncryptable
import com.fentarix.data.wallet.ActivationDetails
import com.fentarix.data.wallet.ActivationState
import com.fentarix.data.wallet.PersistableQrCode
import com.google.common.base.Strings
import com.squareup.moshi.Moshi
import io.realm.RealmConfiguration
import io.realm.Realm
import logging.core.Logger
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import java.io.File

/**
 * Holds the context needed to open Realm and shared preferences; moshi and encryption are used
 * only to build the ActivationDetailsConverter that writes each wallet row's activation details.
 */
internal class DatabaseMigrator(
    private val context: Context,
    private val moshi: Moshi,
    private val encryption: EncryptedStringCache,
) {

    /**
     * Reads SQLite's last_insert_rowid() for this connection, which is meaningful only directly
     * after an INSERT on the same driver; the cursor is closed by use and a null result fails on
     * the non-null assertion.
     */
    private fun getLastInsertId(driver: SqlDriver): Long {
        val cursor = driver.executeQuery(null, "SELECT last_insert_rowid()", 0)
        return cursor.use {
            // Moves to the single result row; the Boolean it returns is not checked.
            it.next()
            it.getLong(0)!!
        }
    }

    //region Migrate data
    private fun migrateData(driver: SqlDriver) {
        // Realm setup has its own try so a failure here can report, clear the tables and return
        // before the main try, whose finally block needs a built config.
        val config = try {
            Realm.init(context)
            RealmConfiguration.Builder()
                .name("buses")
                .schemaVersion(17)
                .migration(SchemaMigration())
                .build()
        } catch (e: Exception) {
            RxErrorHandler.reportError(RealmMigrationException(e))
            clearTables(driver)
            return
        }
        // No Realm file means there is nothing to migrate: the SQL tables are left as they are and
        // nothing is closed or deleted.
        if (!File(config.path).exists()) {
            return
        }
        try {
            // Makes this config the default for later Realm.getDefaultInstance() calls in this
            // process.
            Realm.setDefaultConfiguration(config)
            // Initialise the legacy services on the old Realm configuration
            UserService.getInstance(config)
            CmsService.getInstance(config)
            FavouriteService.init(config, context)
            // This must be set up before getActivationState runs, because that method calls
            // getInstance.
            app.user.service2.UserService.init(config)
            val userService = UserService.requireInstance()

            // User, recipient and wallet rows are written only when an email is stored; without
            // one this block is skipped, but favourites and the CMS settings below still migrate.
            userService.email?.let { email ->
                //region User

                insertUser(
                    driver = driver,
                    email = email,
                    firstName = userService.city ?: "",
                    surname = userService.country ?: "",
                    displayName = userService.displayName ?: "",
                    isBlocked = userService.isNotifications,
                    isLoggedIn = userService.isActive,
                    isRegistered = userService.isDarkMode,
                    isActivated = userService.isVerified,
                    isTermsAccepted = userService.isPremium,
                    isNewsAccepted = userService.isSyncEnabled,
                    isTravelUpdatesAccepted = false,
                    isWalletUpdatesAccepted = false,
                    isOverSixteen = false,
                    notificationPrompt = userService.maxDistance.toLong(),
                    lastOfflineDate = userService.timestamp.time,
                    installId = userService.street,
                    customerId = "",
                    accountId = userService.level
                )

                // Must run straight after insertUser with no insert in between, because it reads
                // the row id of the most recent insert to link the recipient to this user.
                val userId = getLastInsertId(driver)

                // At most one recipient is copied, and only when location is non-null.
                userService.location?.let { recipient ->
                    insertRecipient(
                        driver = driver,
                        userId = userId,
                        firstName = recipient.firstName,
                        lastName = recipient.lastName,
                        email = recipient.email,
                        recipientId = recipient.userId.toLong()
                    )
                }

                //region Wallet
                for (walletItem in userService.trips) {
                    // Null or empty strings become null; any other value is parsed as
                    // ISO_DATE_TIME, so a malformed value throws, jumps to the catch below and
                    // clears the migrated tables.
                    val activateFrom = walletItem.activationDate.let {
                        if (Strings.isNullOrEmpty(it)) null else LocalDateTime.parse(it, dateTimeFormatter)
                    }
                    val giftedFrom = walletItem.giftedFromDisplay.let {
                        if (Strings.isNullOrEmpty(it)) null else LocalDateTime.parse(
                            it,
                            dateTimeFormatter
                        )
                    }
                    val activatedAt = walletItem.activatedAtDisplay.let {
                        if (Strings.isNullOrEmpty(it)) null else LocalDateTime.parse(
                            it,
                            dateTimeFormatter
                        )
                    }
                    // Expiry is required: an empty value throws IllegalStateException, which
                    // aborts the whole migration rather than skipping just this ticket.
                    val expiryAt = walletItem.expiryDisplay.let {
                        if (Strings.isNullOrEmpty(it)) throw IllegalStateException() else LocalDateTime.parse(
                            it,
                            dateTimeFormatter
                        )
                    }

                    // The row id is currentTicketId, and INSERT OR REPLACE lets a later item with the
                    // same id overwrite an earlier one.
                    insertWalletItem(
                        driver = driver,
                        id = walletItem.currentTicketId,
                        carnetId = walletItem.ticketIdRaw,
                        groupId = walletItem.groupIdAlias,
                        groupedCount = walletItem.activatedGroupCount,
                        activateFrom = activateFrom,
                        giftedFrom = giftedFrom,
                        giftRestricted = null,
                        activationStatus = getActivationState(walletItem),
                        activationDetails = ActivationDetails(
                            activatedAt = activatedAt,
                            expiryDate = expiryAt,
                            qrCodes = walletItem.activeQrCodes?.map {
                                // A null QR code list is stored as an empty list, so
                                // ActivationDetails always receives a list.
                                it.toPersistableQrCode()
                            } ?: emptyList()
                        ).toEncryptable()
                    )
                    // Each ticket of the group is stored as its own wallet item
                    for (groupedTicket in walletItem.ticketGroups) {

                        // Grouped tickets have no activateFrom of their own; they reuse the
                        // parent's giftedFrom, carnet, group and count values.
                        val groupActivationDate =
                            groupedTicket.activatedAtDisplay.let {
                                if (Strings.isNullOrEmpty(it)) null else LocalDateTime.parse(
                                    it,
                                    dateTimeFormatter
                                )
                            }
                        // Same rule as the parent ticket: a grouped ticket without an expiry
                        // aborts the migration.
                        val groupExpiryDate = groupedTicket.expiryDisplay.let {
                            if (Strings.isNullOrEmpty(it)) throw IllegalStateException() else LocalDateTime.parse(
                                it,
                                dateTimeFormatter
                            )
                        }
                        // Each grouped ticket gets its own row keyed by ticketIdValue, while its
                        // activation status is computed from the parent walletItem, not from the
                        // grouped ticket.
                        insertWalletItem(
                            driver = driver,
                            id = groupedTicket.ticketIdValue,
                            carnetId = walletItem.ticketIdRaw,
                            groupId = walletItem.groupIdAlias,
                            groupedCount = walletItem.activatedGroupCount,
                            activateFrom = null,
                            giftedFrom = giftedFrom,
                            giftRestricted = null,
                            activationStatus = getActivationState(walletItem),
                            activationDetails = ActivationDetails(
                                activatedAt = groupActivationDate,
                                expiryDate = groupExpiryDate,
                                qrCodes = groupedTicket.qrCodeList?.map {
                                    it.toPersistableQrCode()
                                } ?: emptyList()
                            ).toEncryptable()
                        )
                    }
                }
            }

            //region Favourite stops
            val favouritesList = FavouriteService.getInstance().favourites.a()
            // Favourites are copied whether or not a user was migrated above.
            for (savedPlace in favouritesList) {

                // Only a favourite whose rank matches a place type becomes a My Places entry. For
                // example, favourite true with rank equal to PlaceType.WORK.id gives "Work" at
                // index 1. Favourite false with the HOME rank falls through to a plain stop.
                when{
                    savedPlace.readFavourite() && savedPlace.readRank() == PlaceType.HOME.id -> {
                        insertPlacesStop(
                            driver = driver,
                            placeTitle = "Home",
                            placeIndex = 0,
                            savedPlace = savedPlace
                        )
                    }
                    savedPlace.readFavourite() && savedPlace.readRank() == PlaceType.WORK.id -> {
                        insertPlacesStop(
                            driver = driver,
                            placeTitle = "Work",
                            placeIndex = 1,
                            savedPlace = savedPlace
                        )
                    }
                    else -> {
                        insertStop(driver = driver, savedPlace = savedPlace)
                    }
                }
            }

            //region CMS
            if (CmsService.requireInstance().uuid != null) {
                // The uuid is read from the CMS service again for each use rather than kept in a
                // local.
                Logger.info("Migrating deviceId: ${CmsService.requireInstance().uuid}")
                // Device id, token and onboarding version 1 are written only when a uuid exists;
                // apply() writes to disk asynchronously and its outcome is not checked.
                context.getSharedPreferences("go-ahead-buses", Context.MODE_PRIVATE).edit()
                    .putString("deviceId", CmsService.requireInstance().uuid)
                    .putString("token", userService.token)
                    .putInt("onboardingVersion", 1)
                    .apply()
            }

            //region Opco selected
            CmsService.requireInstance().displayName?.let { displayName ->
                Logger.info("Migrating OpCo $displayName")
                // Marks the operator as already chosen so the stored display name is kept.
                context.getSharedPreferences("go-ahead-buses", Context.MODE_PRIVATE).edit()
                    .putBoolean("hasSelectedOpCo", true)
                    .putString("opco", displayName)
                    .apply()
            }
        } catch (e: Exception) {
            // clearTables empties only user, recipient, wallet_item and cart_item, so stop rows
            // and preferences written before the failure stay in place.
            RxErrorHandler.reportError(RealmMigrationException(e))
            // In case something goes wrong -> clear the migrated tables
            clearTables(driver)
        } finally {
            // Each service is closed before the Realm is deleted, because Realm.deleteRealm
            // refuses while instances on the config are open; the first exception skips the
            // remaining steps and is only logged.
            try {
                CmsService.requireInstance().close()
                FavouriteService.getInstance().close()
                UserService.requireInstance().close()
                app.user.service2.UserService.getInstance().close()
                Realm.deleteRealm(config)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
//endregion

    private fun clearTables(driver: SqlDriver) {
        // Deletes run in this order in one try, so a failure stops the later deletes; the error is
        // logged and reported, not rethrown.
        try {
            driver.execute(null, "DELETE FROM user", 0)
            driver.execute(null, "DELETE FROM recipient", 0)
            driver.execute(null, "DELETE FROM wallet_item", 0)
            driver.execute(null, "DELETE FROM cart_item", 0)
        } catch (e: Exception) {
            Logger.error(e)
            RxErrorHandler.reportError(RealmMigrationException(e))
        }
    }

    /**
     * Sole public entry point; it assumes the SQL tables it writes to already exist on this
     * driver.
     */
    fun migrate(driver: SqlDriver) {
        migrateData(driver)
    }

    //region Model mapping

    private fun getActivationState(ticket: UserTicket): ActivationState {
        // A ticket with no activation time counts as not activated, whatever the local sessions
        // say.
        if (Strings.isNullOrEmpty(ticket.activatedAtDisplay)) {
            return ActivationState.NOT_ACTIVATED
        }


        // Relies on app.user.service2.UserService having been initialised in migrateData. A
        // session pointing at this ticket's currentTicketId marks it LOCAL_ONLY_ACTIVATED, and
        // otherwise it is ACTIVATED.
        app.user.service2.UserService.getInstance().users.forEach {
            if (it.sessionValue.currentTicketId == ticket.currentTicketId) {
                return ActivationState.LOCAL_ONLY_ACTIVATED
            }
        }

        return ActivationState.ACTIVATED
    }


    /**
     * Arguments are positional, so their order must match PersistableQrCode's constructor; all but
     * validFrom and validTo come from the nested qrCode object.
     */
    private fun QrCode.toPersistableQrCode(): PersistableQrCode = PersistableQrCode(
        qrCode.sequence,
        qrCode.categoryId,
        qrCode.productId,
        qrCode.title,
        qrCode.subtitle,
        qrCode.description,
        qrCode.imageUrl,
        qrCode.termsUrl,
        qrCode.iconUrl,
        qrCode.priceText,
        qrCode.maxQuantity,
        qrCode.badge,
        qrCode.details,
        qrCode.sortOrder,
        qrCode.notes,
        validFrom,
        validTo
    )
//endregion

    //region Insert helpers for migration. No app logic is needed, only raw insertion

    private fun insertUser(
        driver: SqlDriver,
        email: String,
        firstName: String,
        surname: String,
        displayName: String,
        isBlocked: Boolean,
        isLoggedIn: Boolean,
        isRegistered: Boolean,
        isActivated: Boolean,
        isTermsAccepted: Boolean,
        isNewsAccepted: Boolean,
        isTravelUpdatesAccepted: Boolean,
        isWalletUpdatesAccepted: Boolean,
        isOverSixteen: Boolean,
        notificationPrompt: Long,
        lastOfflineDate: Long,
        installId: String,
        customerId: String,
        accountId: Int
    ) {
        // INSERT OR REPLACE overwrites a conflicting user row instead of failing; the 18 passed to
        // execute must equal the number of placeholders bound below.
        driver.execute(
            null, """INSERT OR REPLACE INTO user(
    email,
    firstName,
    surname,
    displayName,
    isBlocked,
    isLoggedIn,
    isRegistered,
    isActivated,
    isTermsAccepted,
    isNewsAccepted,
    isTravelUpdatesAccepted,
    isWalletUpdatesAccepted,
    isOverSixteen,
    notificationPrompt,
    lastOfflineDate,
    installId,
    customerId,
    accountId
)
VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10, ?11, ?12, ?13, ?14, ?15, ?16, ?17, ?18)""", 18
        ) {
            bindString(1, email)
            bindString(2, firstName)
            bindString(3, surname)
            bindString(4, displayName)
            // Booleans are stored as 1 or 0 integers.
            bindLong(5, if (isBlocked) 1L else 0L)
            bindLong(6, if (isLoggedIn) 1L else 0L)
            bindLong(7, if (isRegistered) 1L else 0L)
            bindLong(8, if (isActivated) 1L else 0L)
            bindLong(9, if (isTermsAccepted) 1L else 0L)
            bindLong(10, if (isNewsAccepted) 1L else 0L)
            bindLong(11, if (isTravelUpdatesAccepted) 1L else 0L)
            bindLong(12, if (isWalletUpdatesAccepted) 1L else 0L)
            bindLong(13, if (isOverSixteen) 1L else 0L)
            bindLong(14, notificationPrompt)
            bindLong(15, lastOfflineDate)
            bindString(16, installId)
            bindString(17, customerId)
            bindLong(18, accountId.toLong())
        }
    }

    private fun insertRecipient(
        driver: SqlDriver,
        userId: Long,
        firstName: String,
        lastName: String,
        email: String,
        recipientId: Long,

        ) {
        // Plain INSERT, unlike the other helpers, so a constraint conflict throws and sends
        // migrateData into its catch, which clears the tables.
        driver.execute(
            null, """INSERT INTO recipient(
    userId,
    firstName,
    lastName,
    email,
    recipientId
)
VALUES (?1, ?2, ?3, ?4, ?5)""", 5
        ) {
            bindLong(1, userId)
            bindString(2, firstName)
            bindString(3, lastName)
            bindString(4, email)
            bindLong(5, recipientId)
        }
    }

    private fun insertWalletItem(
        driver: SqlDriver,
        id: Int,
        carnetId: Int,
        groupId: String?,
        groupedCount: Int,
        activateFrom: LocalDateTime?,
        giftedFrom: LocalDateTime?,
        giftRestricted: Boolean?,
        activationStatus: ActivationState?,
        activationDetails: Encryptable<ActivationDetails>,

        ) {
        // Converters are created anew for each row; the activation details converter needs moshi
        // and encryption to write the column.
        val localDateTimeConverter = LocalDateTimeConverter()
        val activationStatusConverter = TicketActivationStatusConverter()
        val activationDetailsConverter = ActivationDetailsConverter(moshi, encryption)
        driver.execute(
            null, """INSERT OR REPLACE INTO wallet_item(
    id,
    ticketId,
    carnetId,
    ticketGroupActivatedCount,
    activateFrom,
    giftedFromDate,
    giftRestricted,
    activationStatus,
    activationDetails
)
VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)""", 9
        ) {
            // Parameter and column names differ: carnetId is bound to the ticketId column, groupId
            // to the carnetId column, and groupedCount to ticketGroupActivatedCount.
            bindLong(1, id.toLong())
            bindLong(2, carnetId.toLong())
            bindString(3, groupId)
            bindLong(4, groupedCount.toLong())
            // Null date-times are bound as SQL NULL; others are written by LocalDateTimeConverter.
            bindString(5, activateFrom?.let(localDateTimeConverter::encode))
            bindString(6, giftedFrom?.let(localDateTimeConverter::encode))
            // A null Boolean becomes NULL, otherwise 1 or 0; every caller here passes null.
            bindLong(7, giftRestricted?.let { if (it) 1L else 0L })
            bindLong(8, activationStatus?.let(activationStatusConverter::encode))
            // Activation details are the only non-nullable column bound here, and they always go
            // through the converter.
            bindString(9, activationDetailsConverter.encode(activationDetails))
        }
    }

    /**
     * Writes a favourite as a plain stop keyed by its place name. A conflicting code replaces the
     * earlier row, and priority is fixed at 0 and indicator at an empty string.
     */
    private fun insertStop(
        driver: SqlDriver,
        savedPlace: SavedPlace
    ) {
        driver.execute(
            null, """INSERT OR REPLACE INTO stop(
    code,
    name,
    localityName,
    latitude,
    longitude,
    bearing,
    indicator,
    priority,
    addedAsFavoriteTs
)
VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9)""", 9
        ) {
            bindString(1, savedPlace.readPlaceName())
            // A non-empty comment wins as the name, so comment "Gate B" beats the address, while a
            // null or empty comment falls back to the address.
            bindString(2, if (savedPlace.readComment()?.isNotEmpty() == true) savedPlace.readComment() else savedPlace.readAddress())
            bindString(3, savedPlace.readDistrict())
            bindDouble(4, savedPlace.readLatitude())
            bindDouble(5, savedPlace.readLongitude())
            bindString(6, savedPlace.readDescription())
            bindString(7, "")
            bindLong(8, 0)
            // Timestamp in milliseconds from lastVisited, or 0 when it is null.
            bindLong(9, savedPlace.readLastVisited()?.time ?: 0)
        }
    }

    /**
     * Same columns as insertStop plus the My Places type and index, but addedAsFavoriteTs is not
     * set by this statement.
     */
    private fun insertPlacesStop(
        driver: SqlDriver,
        placeTitle: String,
        placeIndex: Int?,
        savedPlace: SavedPlace
    ) {
        driver.execute(
            null, """INSERT OR REPLACE INTO stop(
    code,
    name,
    localityName,
    latitude,
    longitude,
    bearing,
    indicator,
    priority,
    myPlacesType,
    myPlacesIndex
)
VALUES (?1, ?2, ?3, ?4, ?5, ?6, ?7, ?8, ?9, ?10)""", 10
        ) {
            bindString(1, savedPlace.readPlaceName())
            bindString(2, if (savedPlace.readComment()?.isNotEmpty() == true) savedPlace.readComment() else savedPlace.readAddress())
            bindString(3, savedPlace.readDistrict())
            bindDouble(4, savedPlace.readLatitude())
            bindDouble(5, savedPlace.readLongitude())
            bindString(6, savedPlace.readDescription())
            bindString(7, "")
            bindLong(8, 0)
            bindString(9, placeTitle)
            // A null index is bound as SQL NULL; callers here pass 0 or 1.
            bindLong(10, placeIndex?.toLong())
        }
    }
    //endregion

    companion object {
        /**
         * ISO_DATE_TIME also accepts an optional offset or zone, and LocalDateTime.parse keeps
         * only the local date and time.
         */
        private val dateTimeFormatter = DateTimeFormatter.ISO_DATE_TIME
    }
}

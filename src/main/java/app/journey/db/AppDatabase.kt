/*
 * Binds a SQLDelight SqlDriver to a set of per-table query objects and defines the SQLite schema
 * they run against. AppDatabase is built from the driver plus column adapters for tables whose
 * columns need conversion. On construction it creates one query object per area, each handed the
 * same driver and this instance, so all of them share the transaction handling inherited from
 * TransacterImpl. DatabaseSchema stands apart from any instance: a driver calls its create on an
 * empty database to run the CREATE TABLE statements in sequence, and version tells the driver
 * which schema number this code produces.
 */
package app.journey.db

import app.data.address.AddressDatabase
import com.fentarix.data.common.database.DiscountTypeAdapters
import com.fentarix.data.common.database.PlannedJourney
import com.fentarix.data.common.database.Product
import com.fentarix.data.common.database.RecentJourney
import com.fentarix.data.common.database.Ticket
import com.fentarix.data.common.database.WalletItem
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

/**
 * Concrete AddressDatabase; because it is internal, code outside the module obtains it through the
 * extension functions declared on AddressDatabase's class rather than by naming it.
 */
internal class AppDatabase(
    driver: SqlDriver,
  public val cart_itemAdapter: DiscountTypeAdapters,
  public val plannedJourneyAdapter: PlannedJourney.PlannedJourneyViewStateAdapter,
  public val recentJourneyAdapter: RecentJourney.RecentJourneyAdapter,
  public val ticketAdapter: Ticket.TicketColumnAdapters,
  public val ticketsProductAdapter: Product.ProductVariantAndValidityAdapter,
  public val walletItemAdapter: WalletItem.WalletItemAdapter,
) : TransacterImpl(driver), AddressDatabase {
  /**
   * Query objects are created eagerly, in declaration order, when the database is constructed.
   * Each receives the same driver, so statements from different objects go through one driver and
   * share the transaction state TransacterImpl keeps on it.
   */
  public override val addressQueries: AddressQueriesImpl = AddressQueriesImpl(this, driver)

  public override val cartItemQueries: CartItemQueries = CartItemQueries(this, driver)

  public override val plannedJourneyQueries: PlannedJourneyQueries = PlannedJourneyQueries(this, driver)

  public override val recentJourneyQueries: RecentJourneyQueries = RecentJourneyQueries(this, driver)

  public override val favouriteQueries: RecipientQueries = RecipientQueries(this, driver)

  public override val stopQueries: StopQueriesImpl = StopQueriesImpl(this, driver)

  public override val ticketQueries: TicketQueries = TicketQueries(this, driver)

  public override val ticketsCategoryQueries: TicketCategoryQueries = TicketCategoryQueries(this, driver)

  public override val ticketsGroupingQueries: TicketGroupingQueries = TicketGroupingQueries(this, driver)

  public override val passengerTypeQueries: PassengerTypeQueries = PassengerTypeQueries(this, driver)

  public override val routeQueries: ProductQueries = ProductQueries(this, driver)

  public override val userQueries: UserQueries = UserQueries(this, driver)

  public override val walletItemQueries: WalletItemQueries = WalletItemQueries(this, driver)

  /**
   * Schema version 1: creates every table; there are no migrations yet.
   */
  public object DatabaseSchema : SqlDriver.Schema {
    // Reported as the schema number this code creates; drivers such as the Android one compare it
    // with the number stored in the database file to choose between create and migrate.
    public override val version: Int
      get() = 1

    // Runs thirteen CREATE TABLE statements one after another, none with IF NOT EXISTS, so it must
    // only be called on a database that lacks these tables; a second call fails at the first
    // statement because recentJourney already exists.
    public override fun create(driver: SqlDriver): Unit {
      // Each statement uses trimMargin to strip indentation up to the pipe marks and passes zero
      // parameters because nothing is bound; a null identifier means the driver keeps no cached
      // statement for it. ON CONFLICT REPLACE on id means that inserting a recent journey whose id
      // already exists deletes the old row and stores the new one instead of raising an error.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE recentJourney(
        |    id TEXT PRIMARY KEY NOT NULL ON CONFLICT REPLACE,
        |    originName TEXT NOT NULL,
        |    originLatitude REAL,
        |    originLongitude REAL,
        |    destinationName TEXT NOT NULL,
        |    destinationLatitude REAL,
        |    destinationLongitude REAL,
        |    addedTs INTEGER NOT NULL,
        |    departureDate TEXT NOT NULL,
        |    addedAsFavorite INTEGER
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // Stops are keyed by their text code with replace-on-conflict, so re-saving a stop with an
      // existing code overwrites every column, including the favourite and recent-search
      // timestamps, with whatever the new row carries.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE stop(
        |    code TEXT NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
        |    name TEXT NOT NULL,
        |    localityName TEXT NOT NULL,
        |    latitude REAL NOT NULL,
        |    longitude REAL NOT NULL,
        |    bearing TEXT NOT NULL,
        |    indicator TEXT NOT NULL,
        |    priority REAL NOT NULL,
        |    addedAsFavoriteTs INTEGER,
        |    addedAsRecentSearchTs INTEGER,
        |    myPlacesType TEXT,
        |    myPlacesIndex INTEGER,
        |    opcoId TEXT
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // The id is an INTEGER PRIMARY KEY with no conflict clause, so it aliases SQLite's rowid:
      // inserting a null id picks the next rowid, while inserting an existing id fails with a
      // constraint error rather than replacing. Flag columns such as purchasable default to 0 when
      // an insert omits them.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE ticket(
        |    id INTEGER PRIMARY KEY,
        |    passengerTypeId INTEGER NOT NULL,
        |    groupingId INTEGER NOT NULL,
        |    productId INTEGER NOT NULL,
        |    name TEXT,
        |    label TEXT,
        |    price REAL NOT NULL,
        |    availableFrom TEXT,
        |    availableTo TEXT,
        |    activateFrom TEXT,
        |    activateTo TEXT,
        |    expiry INTEGER NOT NULL,
        |    purchasable INTEGER DEFAULT 0 NOT NULL,
        |    promoted INTEGER DEFAULT 0 NOT NULL,
        |    isMultiActivation INTEGER DEFAULT 0 NOT NULL,
        |    restricted INTEGER,
        |    restrictedMessage TEXT,
        |    ticketTypeIdentifier TEXT,
        |    colors TEXT NOT NULL,
        |    colorAngle INTEGER
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // currentDirectionIndex falls back to 0 when an insert omits it, and the journey itself is
      // held as text in journeyJson.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE plannedJourney(
        |    id INTEGER NOT NULL PRIMARY KEY ON CONFLICT REPLACE,
        |    viewState INTEGER,
        |    currentDirectionIndex INTEGER NOT NULL DEFAULT 0,
        |    journeyJson TEXT NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // AUTOINCREMENT makes dbId strictly increasing and never reused, even after deletes, whereas
      // cartItemId carries no uniqueness at all. SQLite enforces the REFERENCES clause on ticketId
      // only while foreign keys are switched on for the connection.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE cart_item(
        |    dbId INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    cartItemId INTEGER NOT NULL,
        |    ticketId INTEGER NOT NULL REFERENCES ticket (id),
        |    description TEXT,
        |    discountType INTEGER,
        |    code TEXT,
        |    discountedPrice REAL,
        |    discountedTotal REAL,
        |    error TEXT,
        |    isApplied INTEGER NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // Two replace rules apply here: a new row whose placeId matches an existing row, or whose
      // latitude and longitude pair matches one, causes that existing row to be deleted first. For
      // example, saving an address at 51.5, -0.1 when another row already sits at exactly 51.5,
      // -0.1 leaves only the new row, which gets a fresh AUTOINCREMENT id if none is given. Null
      // placeIds never collide, because SQLite treats nulls as distinct in UNIQUE.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE address(
        |    id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,
        |    placeId TEXT UNIQUE ON CONFLICT REPLACE,
        |    name TEXT NOT NULL,
        |    description TEXT NOT NULL,
        |    latitude REAL NOT NULL,
        |    longitude REAL NOT NULL,
        |    addedAsFavoriteTs INTEGER,
        |    addedAsRecentSearchTs INTEGER,
        |    myPlacesType TEXT,
        |    myPlacesIndex INTEGER,
        |    UNIQUE(latitude, longitude) ON CONFLICT REPLACE
        |)
        """.trimMargin(),
        parameters = 0,
      )
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE tickets_product(
        |    productId INTEGER PRIMARY KEY,
        |    label TEXT,
        |    description TEXT,
        |    quantity INTEGER,
        |    subscription INTEGER DEFAULT 0 NOT NULL,
        |    whenCanITravel TEXT,
        |    passengerCount INTEGER,
        |    variantAndValidity TEXT NOT NULL,
        |    position INTEGER
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // position_ has a trailing underscore and is required in this table and in tickets_category,
      // whereas tickets_product and tickets_passenger_type use a nullable position.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE tickets_grouping(
        |    groupingId INTEGER PRIMARY KEY,
        |    categoryId INTEGER NOT NULL,
        |    label TEXT,
        |    description TEXT,
        |    areaMap TEXT,
        |    areaDescription TEXT,
        |    icon TEXT,
        |    position_ INTEGER NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE tickets_category(
        |    categoryId INTEGER PRIMARY KEY,
        |    label TEXT,
        |    description TEXT,
        |    areaMap TEXT,
        |    areaDescription TEXT,
        |    icon TEXT,
        |    position_ INTEGER NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE tickets_passenger_type(
        |    passengerTypeId INTEGER PRIMARY KEY,
        |    label TEXT,
        |    description TEXT,
        |    isPrimary INTEGER DEFAULT 0 NOT NULL,
        |    position INTEGER
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // Email is unique with replace-on-conflict, so inserting a user whose email is already
      // stored deletes that row; if no id is given, the new row receives a fresh AUTOINCREMENT id.
      // Every consent and status flag defaults to 0 when it is not supplied.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE user(
        |    id INTEGER PRIMARY KEY AUTOINCREMENT,
        |    email TEXT NOT NULL UNIQUE ON CONFLICT REPLACE,
        |    firstName TEXT NOT NULL,
        |    surname TEXT NOT NULL,
        |    displayName TEXT,
        |    isBlocked INTEGER DEFAULT 0 NOT NULL,
        |    isLoggedIn INTEGER DEFAULT 0 NOT NULL,
        |    isRegistered INTEGER DEFAULT 0 NOT NULL,
        |    isActivated INTEGER DEFAULT 0 NOT NULL,
        |    isTermsAccepted INTEGER DEFAULT 0 NOT NULL,
        |    isNewsAccepted INTEGER DEFAULT 0 NOT NULL,
        |    isTravelUpdatesAccepted INTEGER DEFAULT 0 NOT NULL,
        |    isWalletUpdatesAccepted INTEGER DEFAULT 0 NOT NULL,
        |    isOverSixteen INTEGER DEFAULT 0 NOT NULL,
        |    notificationPrompt INTEGER NOT NULL,
        |    lastOfflineDate INTEGER NOT NULL,
        |    installId TEXT NOT NULL,
        |    customerId TEXT NOT NULL,
        |    accountId INTEGER NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // id replaces on conflict, so writing a wallet item with an id that is already stored
      // overwrites that item; giftedToRecipientId stays null until it is set.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE wallet_item(
        |    id INTEGER PRIMARY KEY ON CONFLICT REPLACE,
        |    ticketId INTEGER NOT NULL,
        |    carnetId TEXT,
        |    ticketGroupActivatedCount INTEGER DEFAULT 0 NOT NULL,
        |    activateFrom TEXT,
        |    giftedFromDate TEXT,
        |    giftRestricted INTEGER,
        |    giftedToRecipientId INTEGER DEFAULT NULL,
        |    activationStatus INTEGER,
        |    activationDetails TEXT NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
      // Recipients point at user rows through userId; as with cart_item, SQLite checks that
      // reference only when foreign keys are enabled.
      driver.execute(
        identifier = null,
        sql =
            """
        |CREATE TABLE recipient(
        |    id INTEGER PRIMARY KEY AUTOINCREMENT,
        |    userId INTEGER NOT NULL REFERENCES user (id),
        |    firstName TEXT NOT NULL,
        |    lastName TEXT NOT NULL,
        |    email TEXT NOT NULL,
        |    recipientId INTEGER NOT NULL
        |)
        """.trimMargin(),
        parameters = 0,
      )
    }

    // Receives the stored and the target version numbers; with version fixed at 1, its body
    // executes no statements.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ): Unit {
    }
  }
}

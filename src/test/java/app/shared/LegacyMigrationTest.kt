/*
 * Seeds a legacy Realm file ("buses", schema 17), then starts the app offline from its launcher
 * Activity. It checks that the start moved the seeded records into the SQL database "transitdb"
 * and deleted the Realm file. seedLegacyRealm builds a user with a recipient, two tickets, two
 * saved places and a CMS record, and uses field to assign lists by reflection. rows reads the
 * tables back as '|'-joined strings, so each assertion compares whole rows.
 */
package app.shared

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import app.realm.migration.SchemaMigration
import app.start.AppTour
import app.ticket.model.UserProfile
import app.ticket.model2.Ticket
import app.ticket.model2.TicketCatalogue
import app.ticket.model2.UserTicket
import app.user.place.PlaceType
import app.user.place.SavedPlace
import app.user.store.CmsRecord
import app.user.store.UserRecord
import com.fentarix.buses.splash.SplashActivity
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Job 63: data of the app's earlier Realm store ("buses", schema 17) is on the device before the
 * first start; the start copies it into the SQL database and deletes the Realm.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LegacyMigrationTest {
    /**
     * Created with the test instance, so the backend, preferences and the "legacy-migration"
     * screenshot folder exist before the Realm is seeded.
     */
    private val tour = AppTour("legacy-migration")

    @After
    fun stop() = tour.stop()

    @Test
    fun firstStartMovesTheLegacyRealmDataIntoTheDatabase() {
        val realmFile = seedLegacyRealm()
        // Started without a network, so what the start leaves is what the migration wrote (online,
        // the server's wallet and profile would follow).
        shadowOf(tour.application.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        tour.launch(SplashActivity::class.java)
        // The test takes the file's deletion as the end of the migration and waits up to 5 s for
        // it.
        tour.settle(5000) { !realmFile.exists() }

        assertFalse(realmFile.exists())
        assertEquals(listOf("legacy@example.org|Lee|Legacy|41"), rows("SELECT email, firstName, surname, accountId FROM user"))
        assertEquals(listOf("Rob|rob@example.org|7"), rows("SELECT firstName, email, recipientId FROM recipient"))
        // There is one row per ticket. The single ticket keeps 101 with a null carnetId. The
        // group, seeded as 200, leaves no row of its own, and each of its tickets, 201 and 202,
        // gets a row that shares 2 and G1.
        assertEquals(listOf("101|1|null", "201|2|G1", "202|2|G1"), rows("SELECT id, ticketId, carnetId FROM wallet_item ORDER BY id"))
        // The favourite place must have myPlacesIndex 0 and type Home, while the non-favourite gym
        // place below keeps a null myPlacesType.
        assertEquals(listOf("Home|0|Home"), rows("SELECT name, myPlacesIndex, myPlacesType FROM stop WHERE code = 'home-1'"))
        assertEquals(listOf("Gym lane|null"), rows("SELECT name, myPlacesType FROM stop WHERE code = 'gym-1'"))
        // The seeded string "legacy-token" must come back with "Bearer " in front of it.
        assertEquals("Bearer legacy-token", tour.preferences.getAuthorizationHeader())
        // The device id must equal the CMS record's uuid, so getOrCreateDeviceId must not make a
        // new one.
        assertEquals("install-uuid", tour.preferences.getOrCreateDeviceId())
    }

    /** The legacy user (with a recipient, a single ticket and a group of two), two saved places and the install's CMS record. */
    private fun seedLegacyRealm(): File {
        // Realm.init must run before Realm.getInstance, given the app's context.
        Realm.init(tour.application)
        // The name "buses" fixes the file behind config.path, which the method returns so the test
        // can watch for its deletion.
        val config = RealmConfiguration.Builder().name("buses").schemaVersion(17).migration(SchemaMigration()).build()
        val realm = Realm.getInstance(config)
        realm.a()
        val user = realm.a(UserRecord::class.java)
        user.w("legacy@example.org")
        user.J0("Lee")
        user.P("Legacy")
        user.l(true)
        user.e(true)
        user.a(41)
        user.b0("legacy-token")
        user.v("install-1")
        user.a(UserProfile().apply { v("Rob"); T0("Recipient"); w("rob@example.org"); e(7) })
        val single = UserTicket().apply {
            a(101); c(1); k("2024-05-01T09:00:00.000Z"); j0("2099-05-02T09:00:00.000Z")
            // Written by reflection, so no setter runs and the single ticket carries an empty
            // group list.
            field(this, "ticketGroup", RealmList<Ticket>())
        }
        val group = UserTicket().apply {
            a(200); c(2); z("G1"); a(TicketCatalogue())
            field(this, "ticketGroup", RealmList<Ticket>().apply {
                add(Ticket().apply { c(201); o("2099-06-01T09:00:00.000Z") })
                add(Ticket().apply { c(202); o("2099-06-02T09:00:00.000Z") })
            })
        }
        // Both tickets are built with plain constructors and are linked only through the user's
        // trips list, which is set the same way.
        field(user, "trips", RealmList<UserTicket>().apply { add(single); add(group) })
        place(realm, "home-1", "Home", PlaceType.HOME, favourite = true)
        place(realm, "gym-1", "Gym lane", PlaceType.GYM, favourite = false)
        val cms = realm.a(CmsRecord::class.java)
        cms.uuid = "install-uuid"
        field(cms, "displayName", "oxford")
        realm.e()
        realm.close()
        return File(config.path)
    }

    private fun place(realm: Realm, code: String, address: String, type: PlaceType, favourite: Boolean) =
        realm.a(SavedPlace::class.java).apply {
            h(code); W0(address); m0("City Centre"); L0("N"); j(51.75); e(-1.25)
            e(type.id); a(favourite); t("oxford")
        }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses, and throws
     * NoSuchFieldException for a wrong name; isAccessible lets it write a private field.
     */
    private fun field(target: Any, name: String, value: Any) {
        val f = target.javaClass.getDeclaredField(name)
        f.isAccessible = true
        f.set(target, value)
    }

    /** The rows of a query on the app's database, columns joined by '|'. */
    private fun rows(sql: String): List<String> =
        SQLiteDatabase.openDatabase(tour.application.getDatabasePath("transitdb").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c ->
                generateSequence { if (c.moveToNext()) (0 until c.columnCount).joinToString("|") { c.getString(it) ?: "null" } else null }.toList()
            }
        }
}

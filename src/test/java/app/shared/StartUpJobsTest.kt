/*
 * Starts the app from its launcher Activity against an in-process backend and checks the work the
 * start does behind the screens. That covers remote configuration, a newer stops file, the wallet
 * refresh, network time, the logout after a revoked token, and offline reads through the HTTP
 * cache. Each test gets an AppTour named after it. column reads the app's database directly, and
 * backendLog collects the requests the backend printed while a block ran.
 */
package app.shared

import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import app.build.di.BuildType
import app.build.di.PreferenceEnvironmentStore
import app.build.di.getTrueLondonNowOrNull
import app.di.network.NetworkModule
import app.start.AppTour
import backend.Backend
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.common.util.getErrorMessage
import com.fentarix.buses.splash.SplashActivity
import com.fentarix.data.account.login.LoginBody
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter
import com.fentarix.domain.common.InitDataPreferences
import com.oxford.bus.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.temporal.ChronoUnit
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.nio.file.Files

/**
 * What the app does at start behind its screens (jobs 64-68): remote configuration, the stops
 * dataset, the user's wallet, network time, and the HTTP plumbing (401 logout, offline cache),
 * each from the launcher Activity with the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartUpJobsTest {
    @get:Rule
    val test = TestName()
    /**
     * Lazy because TestName only knows the method name once the test runs, so each test gets its
     * own backend and screenshot folder.
     */
    private val tour by lazy { AppTour(test.methodName) }

    @After
    fun stop() = tour.stop()

    @Test
    fun remoteConfigurationComesFromTheBackendAtStart() {
        startSignedOut()
        val remote = InitDataPreferences(tour.application)
        tour.settle(5000) { remote.s3BucketUrl != null }
        // The expected bucket URL is the backend's own url() with "files/" appended.
        assertEquals(tour.backend.url() + "files/", remote.s3BucketUrl)
    }

    @Test
    fun newerStopsFileIsDownloadedAndInserted() {
        val seed = Files.createTempDirectory("seed").toFile()
        File("stubs/backend/seed").copyRecursively(seed)
        val operators = File(seed, "operators.json")
        // Bumping stopsVersion from "1" to "2" is what the app is expected to pick up; the replace
        // matches only this exact spacing.
        operators.writeText(operators.readText().replace("\"stopsVersion\": \"1\"", "\"stopsVersion\": \"2\""))
        // The seed's stops array loses its closing ']' so one more stop can be appended and the
        // array closed again, written out as files/stops.json.
        val stops = File(seed, "stops.json").readText().trim().removeSuffix("]")
        File(seed, "files/stops.json").writeText(stops + """,{"atcoCode":"340000999","name":"Park and Ride",
            "localityName":"Northway","latitude":51.78,"longitude":-1.26,"bearing":"S","indicator":"P","priority":1}]""")
        // Port 0 lets the system pick a free port; this second backend serves the edited seed.
        val newer = Backend(seed.toPath()).start(0)
        try {
            // Points the app at the second backend before the start, since AppTour stored its own
            // backend's URL.
            tour.preferences.storedUrl = newer.url()
            startSignedOut()
            tour.settle(5000) { tour.preferences.localStopsVersion == 2 }
            assertEquals(2, tour.preferences.localStopsVersion)
            assertEquals(listOf("Park and Ride"), column("SELECT name FROM stop WHERE code = '340000999'"))
        } finally {
            // Stopped in finally so it ends even when an assertion fails; @After stops only the
            // tour's own backend.
            newer.stop()
        }
    }

    @Test
    fun splashRefreshesTheSignedInUsersWallet() {
        signIn("rider@example.org")
        // Buys one ticket through the backend as the signed-in user, free with the FREERIDE
        // promotion, so their server wallet holds one item before the app starts.
        tour.callBackend("POST", "api/me/cart", """{"ticketId":1,"price":2.5,"quantity":1}""")
        tour.callBackend("POST", "api/checkout?promotion=FREERIDE", "{}")
        tour.launch(SplashActivity::class.java)
        tour.settle(5000) { column("SELECT id FROM wallet_item").isNotEmpty() }
        assertEquals(1, column("SELECT id FROM wallet_item").size)
    }

    @Test
    fun networkTimeComesFromTheAnswererOnThisMachine() {
        startSignedOut()
        val networkNow = getTrueLondonNowOrNull()
        assertNotNull(networkNow)
        val machineNow = LocalDateTime.now(ZoneOffset.UTC)
        // Passes when the app's network time and the machine's UTC time are less than 60 seconds
        // apart, either way.
        assertTrue(Math.abs(ChronoUnit.SECONDS.between(machineNow, networkNow)) < 60)
    }

    @Test
    fun revokedTokenEndsInOneLocalLogout() {
        signIn("rider@example.org")
        // Signed out on another device: the server forgets the token.
        tour.callBackend("POST", "api/logout", "{}")
        val log = backendLog {
            tour.launch(SplashActivity::class.java)
            tour.settle(5000) { !tour.preferences.hasToken() }
            // Extra settling after the token is gone gives any further logout request time to
            // reach the log.
            tour.settle(1500)
        }
        assertFalse(tour.preferences.hasToken())
        assertEquals(emptyList<String?>(), column("SELECT email FROM user"))
        assertEquals(1, log.count { it.startsWith("POST /api/logout") })
    }

    @Test
    fun offlineReadsAreAnsweredFromTheCacheAndUncachedOnesReadAsNoNetwork() {
        val context = tour.application
        val client = NetworkModule.provideOkHttpClient(context, emptySet(), setOf(NetworkModule.provideCacheInterceptor(context)))
        val retrofit = NetworkModule.provideRetrofit(PreferenceEnvironmentStore(tour.preferences, BuildType.DEBUG),
            client, NetworkModule.provideMoshi(LocalDateTimeAdapter()))
        // Logs in straight through the API, with no screen, to get a token for the header.
        val login = NetworkModule.createAuthApi(retrofit).login(LoginBody("rider@example.org", "password123", "")).blockingGet()
        val header = "Bearer " + login.userInfo.token
        val users = NetworkModule.createUserApi(retrofit)
        // This first request, made online, stores the user response in the cache that the offline
        // read below depends on.
        users.getUser(header).blockingGet()

        // From here the network is off: the same user request must be answered from the cache,
        // while the wallet, never fetched, has nothing cached.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val log = backendLog {
            assertEquals("rider@example.org", users.getUser(header).blockingGet().userInfo.email)
            // blockingGet on a Completable returns the error rather than throwing, or null on
            // success, so !! also fails the test if the request succeeds.
            val error = NetworkModule.createWalletApi(retrofit).getWallet(header).ignoreElement().blockingGet()!!
            assertEquals(context.getString(R.string.error_text_no_network),
                getErrorMessage(error, context, R.string.error_text_generic))
        }
        assertEquals(emptyList<String>(), log)
    }

    private fun startSignedOut() {
        tour.preferences.completeOnboarding()
        tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
    }

    /** Signs in through the app's own sign-in screen, as an onboarded user would. */
    private fun signIn(email: String) {
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText(email)
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(5000) { signin.isFinishing }
        assertTrue(signin.isFinishing)
    }

    /** The first column of a query on the app's database. */
    private fun column(sql: String): List<String?> =
        SQLiteDatabase.openDatabase(tour.application.getDatabasePath("transitdb").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(sql, null).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        }

    /** The requests that the backend stand-in answered (it prints one line each) while [block] ran. */
    private fun backendLog(block: () -> Unit): List<String> {
        val out = System.out
        val seen = ByteArrayOutputStream()
        // Each byte goes to both the real console and the buffer, so the output still shows while
        // it is collected; autoflush is on.
        System.setOut(PrintStream(object : OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                seen.write(b)
            }
        }, true))
        try {
            block()
        } finally {
            // Restored in finally, so a failing block does not leave System.out redirected.
            System.setOut(out)
        }
        // Keeps only lines that start with an upper-case method and a path, such as "POST
        // /api/logout".
        return seen.toString().lines().filter { Regex("^[A-Z]+ /").containsMatchIn(it) }
    }
}

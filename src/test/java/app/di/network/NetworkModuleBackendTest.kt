/*
 * Builds the app's real Retrofit stack from NetworkModule's provider methods and points it at a
 * Backend server started from seed data. It does this by storing the server's URL in
 * PreferencesStore. It then signs a new account up, logs in with the same email and password, and
 * uses the returned token for the user and ticket APIs. Each call is a blocking Single, so the
 * steps run strictly in order.
 */
package app.di.network

import android.app.Application
import app.build.di.BuildType
import app.build.di.PreferenceEnvironmentStore
import backend.Backend
import com.fentarix.data.account.login.LoginBody
import com.fentarix.data.account.signup.SignUpBody
import com.fentarix.data.common.network.adapter.LocalDateTimeAdapter
import com.fentarix.domain.common.PreferencesStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Paths

/** The app's own network wiring, pointed at the backend stand-in through the stored environment URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkModuleBackendTest {
    /**
     * Each test instance gets its own server, and stop() shuts it down after the test.
     */
    private val backend = Backend(Paths.get("stubs/backend/seed")).start(0)

    @After
    fun stop() = backend.stop()

    @Test
    fun signsUpLogsInAndReadsTheCatalogue() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = PreferencesStore(context)
        // The environment store below reads the address from these preferences, so the URL is
        // written before Retrofit is built.
        preferences.storedUrl = backend.url()
        val retrofit = NetworkModule.provideRetrofit(
            PreferenceEnvironmentStore(preferences, BuildType.DEBUG),
            NetworkModule.provideOkHttpClient(context, emptySet(), emptySet()),
            NetworkModule.provideMoshi(LocalDateTimeAdapter()))

        val signUp = NetworkModule.createSignUpApi(retrofit)
            .signUp(SignUpBody("Ann", "Lee", "ann@example.org", "secret123", false, true, true)).blockingGet()
        assertTrue(signUp.success)

        val login = NetworkModule.createAuthApi(retrofit)
            .login(LoginBody("ann@example.org", "secret123", "")).blockingGet()
        // The login token goes into a Bearer Authorization header, which the user and ticket calls
        // both receive.
        val header = "Bearer " + login.userInfo.token
        val me = NetworkModule.createUserApi(retrofit).getUser(header).blockingGet()
        assertEquals("ann@example.org", me.userInfo.email)
        // A freshly signed-up account reads back as not activated.
        assertFalse(me.userInfo.activated)

        // The labels are compared as an ordered list, so the seeded order of categories is part of
        // the check.
        val categories = NetworkModule.createTicketApi(retrofit).getOrderedTickets(header, "").blockingGet().data
        assertEquals(listOf("Single tickets", "Day and week tickets", "Zone tickets"), categories.map { it.label })
    }
}

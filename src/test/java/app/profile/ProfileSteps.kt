package app.profile

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.start.AppTour
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** A user's steps through the profile tab, from the app's start, on top of [AppTour]. */
class ProfileSteps(name: String) {
    val tour = AppTour(name)
    val app get() = tour.application

    /** Signs in through the app's own sign-in screen, as an onboarded user would. */
    fun signIn(email: String, password: String = "password123") {
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(app))
        logIn(signin, email, password)
    }

    fun logIn(signin: Activity, email: String, password: String = "password123") {
        signin.findViewById<EditText>(R.id.email_input).setText(email)
        signin.findViewById<EditText>(R.id.password_input).setText(password)
        signin.findViewById<View>(R.id.continue_button).performClick()
        tour.settle(10000) { signin.isFinishing }
        assertTrue(signin.isFinishing)
    }

    /** Starts the app from its launcher and opens the profile tab, where the user last left it. */
    fun openProfile(): NavigationActivity {
        tour.preferences.completeOnboarding()
        tour.preferences.lastVisitedTabIndex = 2
        if (!tour.preferences.hasToken()) tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
        tour.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        val navigation = tour.follow() as NavigationActivity
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.profile
        tour.settle(1500)
        tour.shoot(navigation)
        return navigation
    }

    /** Touches [id] on [screen] and starts the screen that the touch asks for; a view the app keeps hidden is clicked instead. */
    fun open(screen: Activity, id: Int, byFinger: Boolean = true): Activity {
        if (byFinger) tour.touch(screen.findViewById(id), 0) else screen.findViewById<View>(id).performClick()
        tour.settle(10000) { shadowOf(app).peekNextStartedActivity() != null }
        return tour.follow()!!
    }

    /**
     * Touches the switch [id] on My account and waits until the user's row holds [value] in
     * [column]. Each save reloads the user twice (before and after the call), so the next touch
     * waits, as a rider's would, until the switches show the last one.
     */
    fun flip(account: Activity, id: Int, column: String, value: Long) {
        tour.touch(account.findViewById(id), 0)
        tour.settle(8000) { userRow()[column] == value }
        assertEquals(value, userRow()[column])
        tour.settle(1000)
    }

    fun type(screen: Activity, id: Int, text: String) = tour.type(screen.findViewById(id), text)

    fun tap(screen: Activity, id: Int, millis: Long = 8000, until: () -> Boolean = { false }) {
        tour.touch(screen.findViewById(id), 0)
        tour.settle(millis, until)
        tour.shoot(screen)
    }

    /** The first stored user's row in the app's own database, by column name. */
    fun userRow(): Map<String, Any?> {
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("transitdb").path, null, SQLiteDatabase.OPEN_READONLY)
        return db.rawQuery("SELECT * FROM user", null).use { c ->
            if (!c.moveToFirst()) emptyMap()
            else c.columnNames.associateWith { if (c.getType(c.getColumnIndex(it)) == 1) c.getLong(c.getColumnIndex(it)) else c.getString(c.getColumnIndex(it)) }
        }.also { db.close() }
    }

    fun stop() = tour.stop()
}

/** True when a visible text on this screen (a label, a field, a snackbar) contains [text]. */
fun Activity.shows(text: String): Boolean = window.decorView.texts().any { it.contains(text) }

private fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(this.text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

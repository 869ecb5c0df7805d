package app.travel

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.start.AppTour
import backend.Backend
import com.fentarix.buses.common.base.BaseMapBottomSheetFragment
import com.fentarix.buses.navigation.NavigationActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.splash.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.oxford.bus.R
import mapstandin.StandInMap
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintStream
import java.time.Duration
import java.time.LocalDateTime

/**
 * The travel tab as the onboarded user in limited mode reaches it from the splash screen, with the
 * backend stand-in's request lines ("GET /api/... -> 200") kept for checks.
 */
class TravelTour(private val name: String) {
    val tour = AppTour(name)
    private val out = System.out
    private val log = ByteArrayOutputStream()

    init {
        System.setOut(PrintStream(object : java.io.OutputStream() {
            override fun write(b: Int) {
                out.write(b)
                synchronized(log) { log.write(b) }
            }
        }, true))
    }

    /** The backend stand-in's request lines so far. */
    fun calls(): List<String> = synchronized(log) { log.toString().lines().filter { it.contains(" -> ") } }

    fun stop() {
        System.setOut(out)
        tour.stop()
    }

    /** Signs [email] in through the sign-in screen and has the backend sell them one ticket, as another device of theirs would; [activated] activates it there a minute ago. */
    fun signInWithATicket(email: String, activated: Boolean = false) {
        tour.preferences.completeOnboarding()
        val signin = tour.launch(SigninActivity::class.java, SigninActivity.createLoginIntent(tour.application))
        signin.findViewById<EditText>(R.id.email_input).setText(email)
        signin.findViewById<EditText>(R.id.password_input).setText("password123")
        signin.findViewById<View>(R.id.continue_button).performClick()
        waitFor { signin.isFinishing }
        tour.callBackend("POST", "api/me/cart", """{"ticketId":1,"price":2.5,"quantity":1}""")
        val bought = tour.callBackend("POST", "api/checkout?promotion=FREERIDE", "{}")
        if (activated) {
            val walletId = Regex("\\{\"id\":(\\d+)").find(bought)!!.groupValues[1]
            val at = java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).minusMinutes(1)
            tour.callBackend("POST", "api/activate-offline-tickets", """{"tickets":[{"walletId":"$walletId","activatedAt":"$at"}]}""")
        }
    }

    fun openTravelTab(): NavigationActivity {
        tour.preferences.completeOnboarding()
        if (!tour.preferences.hasToken()) tour.preferences.inLimitedMode = true
        tour.launch(SplashActivity::class.java)
        val navigation = tour.follow() as NavigationActivity
        navigation.findViewById<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.travel
        settle(1500)
        return navigation
    }

    /** Types [query] into the travel tab's search and returns the rows it shows. */
    fun search(navigation: Activity, query: String): List<String> {
        if (navigation.findViewById<View>(R.id.search_input).visibility != View.VISIBLE) {
            navigation.findViewById<View>(R.id.search_button).performClick()
        }
        val list = navigation.findViewById<RecyclerView>(R.id.content_list)
        val before = rows(list).map { texts(it) }
        navigation.findViewById<EditText>(R.id.search_input).setText(query)
        // The text waits half a second before it searches; stops, then addresses, come back: the
        // rows are read once they have changed and stayed so for a while.
        var last = before
        var since = System.currentTimeMillis()
        waitFor {
            val shown = rows(list).map { texts(it) }
            if (shown != last) {
                last = shown
                since = System.currentTimeMillis()
            }
            shown != before && System.currentTimeMillis() - since > 700 &&
                navigation.findViewById<View>(R.id.progress_bar).visibility != View.VISIBLE
        }
        tour.shoot(navigation)
        return rows(list).map { texts(it) }
    }

    /** Settles until [done] holds, for up to [millis] on a busy machine. */
    fun waitFor(millis: Long = 15000, done: () -> Boolean) = settle(millis, done)

    /** Stops the backend stand-in's clock at [time] (UTC), so its buses run where its timetable puts them then. */
    fun fixClock(time: LocalDateTime) {
        val store = Backend::class.java.getDeclaredField("store").apply { isAccessible = true }.get(tour.backend)
        store.javaClass.getDeclaredField("fixedNow").apply { isAccessible = true }.set(store, time)
    }

    /** The map stand-in behind the map fragment of [activity]'s shown fragment. */
    fun map(activity: Activity): StandInMap {
        val screen = (activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)!!
        return screen.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as StandInMap
    }

    /** Opens the travel tab's sheet, as the rider drags it up, and saves the screen. */
    fun openSheet(navigation: Activity) {
        val screen = (navigation as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragment_container)
        (screen as BaseMapBottomSheetFragment<*>).bottomSheetBehavior.setState(6)
        settle()
        tour.shoot(navigation)
    }

    /** A finger's tap at a point of [view], sent through its window as a device delivers it. */
    fun tap(view: View, x: Float, y: Float) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val time = SystemClock.uptimeMillis()
            val event = MotionEvent.obtain(time, time, action, at[0] + x, at[1] + y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** Saves a window that is not an Activity's (a dialog) as target/screens/<name>/<file>.png. */
    fun shoot(view: View, file: String) {
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screens/$name/$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Runs the main looper, its clock moving with real time, until [done] holds. */
    fun settle(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** Lays out [list] on a tall page, as a user scrolls it, and returns its rows. */
    fun rows(list: RecyclerView): List<View> {
        val width = if (list.width > 0) list.width else 320
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY))
        list.layout(list.left, list.top, list.left + width, list.top + 3000)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        // the screen lays the list out as it was at its next frame
        list.requestLayout()
        return rows
    }

    fun row(list: RecyclerView, text: String): View = rows(list).first { texts(it).contains(text) }

    /** The texts a view shows, joined by " | ". */
    fun texts(view: View): String = when {
        view.visibility != View.VISIBLE -> ""
        view is TextView -> view.text.toString()
        view is ViewGroup -> (0 until view.childCount).map { texts(view.getChildAt(it)) }.filter { it.isNotBlank() }.joinToString(" | ")
        else -> ""
    }
}

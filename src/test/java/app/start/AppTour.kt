package app.start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.oxford.bus.R
import android.net.ConnectivityManager
import backend.Backend
import backend.TimeServer
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.domain.common.PreferencesStore
import com.instacart.library.truetime.TrueTime
import io.reactivex.schedulers.Schedulers
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import java.time.Duration
import keystore.AndroidKeyStoreStandIn
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.Security
import java.nio.file.Paths

/**
 * Drives the app the way Android does, under Robolectric: the manifest's application
 * (BaseApplication, with its component) is already running; [launch] starts an Activity, [follow]
 * starts the one it asked for, and each screen is saved as a PNG under target/screens/[name]/.
 * The backend stand-in runs in-process and the app reaches it through its stored environment URL;
 * the device key store is the in-memory stand-in. Network time comes from an SNTP answerer on this
 * machine, which the setting truetime.server names; the app syncs with it when the network comes
 * back, as it does on a device.
 */
class AppTour(private val name: String) {
    val backend: Backend = Backend(Paths.get("stubs/backend/seed")).start(0)
    val application = RuntimeEnvironment.getApplication() as BaseApplication
    val preferences = PreferencesStore(application)
    private var shots = 0

    init {
        preferences.storedUrl = backend.url()
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        System.setProperty(TrueTime.SERVER_SETTING, timeServer.address())
        if (!TrueTime.isInitialized()) {
            reconnect()
            settle(5000) { TrueTime.isInitialized() }
        }
    }

    /** The network drops and comes back, which the app's connectivity watcher reports. */
    fun reconnect() {
        val manager = application.getSystemService(ConnectivityManager::class.java)
        val network = manager.activeNetwork
        val info = manager.activeNetworkInfo
        shadowOf(manager).setActiveNetworkInfo(null)
        shadowOf(manager).networkCallbacks.forEach { it.onLost(network!!) }
        shadowOf(manager).setActiveNetworkInfo(info)
        shadowOf(manager).networkCallbacks.forEach { it.onAvailable(network!!) }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        shoot(activity)
        return activity
    }

    /** Starts the Activity that the app asks Android to start (waiting up to 3 s for it), or returns null. */
    fun follow(): Activity? {
        var next: Intent? = null
        settle(3000) { shadowOf(application).nextStartedActivity?.also { next = it } != null }
        next ?: return null
        @Suppress("UNCHECKED_CAST")
        return launch(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** Runs the main looper until [done] holds, giving background (io) work time to post back. */
    fun settle(millis: Long = 600, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
    }

    /** A finger on [view]: a press and a release at its centre, some time after the last tap, which its window hands to what is drawn there. */
    fun touch(view: View, millis: Long = 300) {
        if (!(view.isShown && view.width > 0 && view.height > 0)) fail("${view.resources.getResourceEntryName(view.id)} can't be touched")
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
        settle(millis)
    }

    /** Touches the back arrow of [screen]'s toolbar, which stands at the top of the screen. */
    fun touchBack(screen: Activity) {
        val toolbar = screen.findViewById<Toolbar>(R.id.toolbar)
        assertAtTop(screen, toolbar)
        touch((0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton && it.drawable === toolbar.navigationIcon })
    }

    /** The title that [screen]'s collapsing toolbar draws beside its toolbar, at the top of the screen. */
    fun collapsingTitle(screen: Activity): String {
        val bar = screen.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
        assertTrue(bar.isShown && screen.findViewById<View>(R.id.toolbar).parent === bar)
        assertAtTop(screen, bar)
        return bar.title.toString()
    }

    private fun assertAtTop(screen: Activity, view: View) {
        val top = { it: View -> IntArray(2).also { at -> it.getLocationInWindow(at) }[1] }
        assertEquals("${view.javaClass.simpleName} isn't at the top", top(screen.findViewById(android.R.id.content)), top(view))
    }

    /** Touches [field] and types [text] on a keyboard, key by key, over what it held (which goes key by key too). */
    fun type(field: EditText, text: String) {
        touch(field, 0)
        assertTrue("${field.resources.getResourceEntryName(field.id)} doesn't take the keys", field.hasFocus())
        fun press(code: Int) = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { field.rootView.dispatchKeyEvent(KeyEvent(it, code)) }
        press(KeyEvent.KEYCODE_MOVE_END)
        repeat(field.length()) { press(KeyEvent.KEYCODE_DEL) }
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray()).forEach { field.rootView.dispatchKeyEvent(it) }
        settle(100)
    }

    fun shoot(activity: Activity) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name/${++shots}-${activity.javaClass.simpleName}.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Hands [child]'s result back to [parent], as Android does once a screen started for a result finishes. */
    fun returnResult(child: Activity, parent: Activity) {
        shadowOf(parent).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
        settle()
    }

    /** Calls the backend stand-in as the signed-in user, the way another device of theirs would. */
    fun callBackend(method: String, path: String, body: String): String {
        val connection = URL(backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", preferences.getAuthorizationHeader())
        connection.setRequestProperty("Content-Type", "application/json")
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        return connection.inputStream.bufferedReader().use { it.readText() }
    }

    /**
     * Stops the backend and ends the app's background work with its test: RxJava's schedulers
     * start anew, so work left waiting by one test (such as on a Places task that no looper will
     * run any more) can't hold the threads that the next test's app needs.
     */
    fun stop() {
        backend.stop()
        Schedulers.shutdown()
        Schedulers.start()
    }

    companion object {
        /** One answerer for the whole test run; TrueTime keeps its sync for the process. */
        val timeServer: TimeServer by lazy { TimeServer().start(0) }
    }
}

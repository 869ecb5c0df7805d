package com.fentarix.buses.common.extension

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.location.LocationManager
import android.view.View
import android.view.WindowInsets
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import androidx.annotation.ColorRes
import androidx.core.location.LocationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.ThrottledClickListener
import com.oxford.bus.R

fun Resources.dpToPx(value: Float): Float = dp2px(value)

fun Resources.spToPx(value: Float): Float = sp2px(value)

@JvmName("dpToPxOf")
fun dpToPx(resources: Resources, value: Float): Float = resources.dp2px(value)

fun Boolean.toVisibility() = toVisibleOrGone()

fun Boolean.visibleOrGone() = toVisibleOrGone()

fun Boolean.visibleOrInvisible() = toVisibleOrInvisible()

/** Makes a `when` used as a statement exhaustive. */
val <T> T.exhaustive: T
    get() = this

fun Activity.setTransparentNavigation(@ColorRes navigationColorRes: Int, @ColorRes statusBarColorRes: Int) =
    setTransparentNavigationFullscreen(navigationColorRes, statusBarColorRes)

fun Activity.setDarkTransparentNavigation() = setDarkTransparentNavigationFullscreen()

fun Context.isLocationEnabled(): Boolean =
    LocationManagerCompat.isLocationEnabled(getSystemService(Context.LOCATION_SERVICE) as LocationManager)

/** Null falls back to [defaultColor], a color resource. */
fun Context.resolveColor(colorStr: String?, @ColorRes defaultColor: Int = R.color.whiteSmoke): Int = parseColor(colorStr, defaultColor)

fun Context.parseColorOrDefault(colorStr: String?, @ColorRes defaultColor: Int = R.color.whiteSmoke): Int = parseColor(colorStr, defaultColor)

fun Context.colorFromName(colorStr: String?, @ColorRes defaultColor: Int = R.color.whiteSmoke): Int = parseColor(colorStr, defaultColor)

fun Context.getColorOrDefault(colorStr: String?, @ColorRes defaultColor: Int = R.color.whiteSmoke): Int = parseColor(colorStr, defaultColor)

/**
 * The pair that the directions screen toggles between its step and a selected stop: showView
 * brings the step views back (title, step buttons) once the stop is closed, hideView puts them
 * and the stop sheet's "get directions" away while the stop shows.
 */
fun View.showView() = show()

fun View.hideView() = hide()

fun View.fadeIn(duration: Long = 300L) {
    alpha = 0f
    show()
    animate().alpha(1f).setDuration(duration).setListener(null)
}

fun View.fadeOut(duration: Long = 300L) {
    animate().alpha(0f).setDuration(duration).withEndAction { hide() }
}

/** Throttled click listeners, see [ThrottledClickListener]. */
fun View.setOnClick(onClick: (View) -> Unit) = setOnClickListener(ThrottledClickListener(onCLick = onClick))

fun View.setOnViewClickListener(onClick: (View) -> Unit) = setOnClickListener(ThrottledClickListener(onCLick = onClick))

fun View.setClickListener(onClick: (View) -> Unit) = setOnClickListener(ThrottledClickListener(onCLick = onClick))

fun View.applyInsets(f: (View, WindowInsets, InsetMargin) -> Unit) = doOnApplyWindowsInsetsMargin(f)

fun View.applyInsetsListener(f: (View, WindowInsets, InsetMargin) -> Unit) = doOnApplyWindowsInsetsMargin(f)

fun View.setInsetsListener(f: (View, WindowInsets, Padding) -> Unit) = doOnApplyWindowInsets(f)

fun TextView.updateCompoundDrawablePadding(paddingPx: Int) {
    compoundDrawablePadding = paddingPx
}

fun RecyclerView.disableItemAnimator() {
    itemAnimator = null
}

fun RecyclerView.setupLinearLayout() {
    layoutManager = LinearLayoutManager(context)
}

fun postOnMainThread(runnable: Runnable, delayMillis: Long = 0L) = MainThread.postDelayed(runnable, delayMillis)

/** Moves this view vertically so that its centre lines up with the centre of [anchor]. */
fun View.alignTo(anchor: View, context: Context) {
    val anchorLocation = IntArray(2).also { anchor.getLocationInWindow(it) }
    val location = IntArray(2).also { getLocationInWindow(it) }
    val anchorCenter = anchorLocation[1] + anchor.height / 2f
    val center = location[1] - translationY + height / 2f
    translationY = anchorCenter - center
}

/** Centres [view] vertically within [group]. */
fun adjustToGroup(view: View, group: View, context: Context) = view.alignTo(group, context)

fun <T> Set<T>.toUnmodifiableSet(): Set<T> = java.util.Collections.unmodifiableSet(this)

fun <K, V> Map<K, V>.toUnmodifiableMap(): Map<K, V> = java.util.Collections.unmodifiableMap(this)

fun Double.format(): String = formatCurrency()

fun Double.isFree(): Boolean = isZero()

fun Int.toMiles(): Double = miles

fun <T> List<T>.isValidIndex(index: Int): Boolean = index in indices

fun LatLngBounds.expand(factor: Double): LatLngBounds = extendByFactor(factor)

/** Distance in meters. */
fun distance(from: LatLng, to: LatLng): Double = from.distanceBetween(to).toDouble()

/** A total of zero means no price is known for the selected tickets. */
fun isMissingPrice(price: java.math.BigDecimal?): Boolean = price == null || price.signum() == 0

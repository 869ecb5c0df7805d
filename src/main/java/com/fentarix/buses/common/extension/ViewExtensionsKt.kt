/*
 * Extensions on View and Context for visibility, debounced clicks, touch-area expansion,
 * window-insets callbacks, keyboard control, color parsing and property delegates that find views
 * by id. Touch expansion posts to a parent so the hit rect is read after layout. The insets
 * helpers take one snapshot of the view's margins or padding, install a listener that passes that
 * snapshot to the caller on every dispatch, then request insets now or on first attach. findView
 * returns a delegate that looks the view up on each access, or keeps it until clear() is called.
 */
package com.fentarix.buses.common.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.inputmethod.InputMethodManager
import androidx.annotation.IdRes
import com.fentarix.buses.common.util.ThrottledClickListener
import com.fentarix.buses.common.util.ViewCacheProperty
import com.fentarix.buses.common.util.ViewProperty
import com.oxford.bus.R
import kotlin.reflect.KProperty

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Set debounced click listener
 */
fun View.setDebounceClickListener(onClick: (v: View?) -> Unit) {
    setOnClickListener(ThrottledClickListener(onCLick = { onClick(it) }))
}


fun View.expandTouchAreaToGuidelines(parent: View, context: Context) {
    val halfMinWidthDp = context.resources.getDimensionPixelSize(R.dimen.min_clickable_width)
    val halfMinHeightDp = context.resources.getDimensionPixelSize(R.dimen.min_clickable_height)
    // The deltas are computed at call time from the current width and height, not inside the
    // posted block. For example, a 48 px minimum and a 30 px wide view give a delta of 18 px.
    expandTouchArea(parent, halfMinWidthDp - width, halfMinHeightDp - height)
}

/**
 * The parent argument only supplies the message queue. The delegate is installed on this view's
 * own parent.
 */
fun View.expandTouchArea(parent: View, deltaWidthPx: Int, deltaHeightPx: Int) {
    // Post in the parent's message queue to make sure the parent lays out its children before you call getHitRect()
    parent.post {
        // The bounds for the delegate view
        val delegateArea = Rect()
        getHitRect(delegateArea)
        // Extend the touch area by the given deltas, split evenly between both sides
        delegateArea.top -= deltaHeightPx / 2
        delegateArea.bottom += deltaHeightPx / 2
        delegateArea.left -= deltaWidthPx / 2
        delegateArea.right += deltaWidthPx / 2
        val touchDelegate = TouchDelegate(delegateArea, this)
        // Sets the TouchDelegate on the parent view, such that touches
        // within the touch delegate bounds are routed to the child.
        if (View::class.java.isInstance(this.parent)) {
            (this.parent as View).touchDelegate = touchDelegate
        }
    }
}

/** Previous padding.  */
private val View.lastAppliedPadding: Padding
    get() = Padding(paddingLeft, paddingTop, paddingRight, paddingBottom)

/**
 * Invokes the given function on insets dispatch.
 */
fun View.doOnApplyWindowsInsetsMargin(f: (View, WindowInsets, InsetMargin) -> Unit) {
    // The margins are captured once, before any dispatch. Each call to f then sees the original
    // values, not margins that f applied itself, so repeated dispatches do not add up.
    val lastAppliedMargin = margins
    setOnApplyWindowInsetsListener { view, windowInsets ->
        f(view, windowInsets, lastAppliedMargin)
        // Returns the insets unchanged rather than consumed.
        windowInsets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * Invokes the given function on insets dispatch.
 */
fun View.doOnApplyWindowInsets(f: (View, WindowInsets, Padding) -> Unit) {
    // This is the same pattern as the margin variant, with the padding captured once as the
    // baseline.
    val lastAppliedPadding = lastAppliedPadding
    setOnApplyWindowInsetsListener { view, windowInsets ->
        f(view, windowInsets, lastAppliedPadding)
        windowInsets
    }
    requestApplyInsetsWhenAttached()
}

/**
 * Each side falls back to 0 when the layout params are not MarginLayoutParams.
 */
private val View.margins: InsetMargin
    get() = InsetMargin(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )

/**
 * Requests to apply window insets when the view is attached to a window.
 */
fun View.requestApplyInsetsWhenAttached() {
    // Insets are only dispatched to attached views, so a detached view defers the request until it
    // is attached.
    if (isAttachedToWindow) {
        requestApplyInsets()
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself, so the request runs only on the first attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }

            override fun onViewDetachedFromWindow(v: View) {
                // no-op
            }
        })
    }
}

fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * The view is focused first so the input method has a target for showSoftInput.
 */
fun View.showKeyboard() {
    this.requestFocus()
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Only a null string uses the default, which is a resource id resolved through getColor. A
 * malformed non-null string is not caught, and Color.parseColor throws.
 */
fun Context.parseColor(colorStr: String?, defaultColor: Int = R.color.whiteSmoke): Int {
    return colorStr?.let {
        Color.parseColor(it)
    } ?: getColor(defaultColor)
}

fun <T : View> View.findView(
    @IdRes id: Int,
    cache: ViewCacheProperty? = ViewCacheProperty.NoViewCache
): ViewProperty<T> {
    // The default cache argument is non-null, so the caching delegate is chosen unless null is
    // passed explicitly.
    if (cache != null) {
        return object : ViewProperty<T> {
            /**
             * Holds the view after the first successful lookup until clear() is called.
             */
            private var cachedView: T? = null

            override fun clear() {
                cachedView = null
            }

            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                if(!MainThread.isMainThread()) {
                    return throw WrongThreadError("You should only access view's on the main thread")
                }

                // A cached view is returned without calling findViewById again.
                cachedView?.let { return it }

                return this@findView.findViewById<T>(id)?.also {
                    cache.getValue(this)
                    cachedView = it
                } ?: throw IllegalArgumentException(
                    "View with ${
                        resources.formatResourceId(
                            id
                        )
                    } not found in view ${this@findView}"
                )
            }
        }
    }


    // Without a cache, every access calls findViewById again, so clear() has nothing to reset.
    return object : ViewProperty<T> {
        override fun clear() { /* Empty */
        }

        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            if(!MainThread.isMainThread()) {
                return throw WrongThreadError("You should only access view's on the main thread")
            }

            // A missing id throws IllegalArgumentException with the formatted resource id instead
            // of returning null.
            return this@findView.findViewById<T>(id)
                ?: throw IllegalArgumentException(
                    "View with ${
                        resources.formatResourceId(
                            id
                        )
                    } not found in view ${this@findView}"
                )
        }
    }
}

fun View.setMarginStart(marginStart: Int) {
    val layoutParams = this.layoutParams
    // Any other kind of layout params is left untouched. requestLayout makes the new margin take
    // effect.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        layoutParams.marginStart = marginStart
        this.requestLayout()
    }
}

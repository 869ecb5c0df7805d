package com.fentarix.buses.journeyplanner.bottomsheet

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet that also rests at an anchor point between collapsed and expanded. States are
 * BottomSheetBehavior's: 3 expanded, 4 collapsed, 6 anchored.
 */
class AnchorSheetBehavior<V : View> : BottomSheetBehavior<V> {

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        isFitToContents = false
    }

    /**
     * Height in pixels of the anchored sheet; when set, it replaces the anchor point.
     */
    var anchorOffset: Int = 0

    fun setAnchorPoint(anchorPoint: Float) {
        halfExpandedRatio = anchorPoint
    }

    /**
     * Keeps the expanded sheet below the status bar.
     */
    fun setTopInset(topInset: Int) {
        expandedOffset = topInset
    }

    fun expand() {
        state = STATE_EXPANDED
    }

    fun collapse() {
        state = STATE_COLLAPSED
    }

    fun setAnchorSheetCallback(callback: AnchorSheetCallback) {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) = callback.onStateChanged(bottomSheet, newState)

            override fun onSlide(bottomSheet: View, slideOffset: Float) = callback.onSlide(bottomSheet, slideOffset)
        })
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        if (anchorOffset > 0 && parent.height > anchorOffset) {
            halfExpandedRatio = anchorOffset.toFloat() / parent.height
        }
        return super.onLayoutChild(parent, child, layoutDirection)
    }

    abstract class AnchorSheetCallback {
        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Float)
    }

    companion object {
        /**
         * The behavior of the given sheet, which must be a child of a CoordinatorLayout; a sheet
         * whose layout names none gets a new one.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun <V : View> from(view: V): AnchorSheetBehavior<V> {
            val params = view.layoutParams as CoordinatorLayout.LayoutParams
            return params.behavior as? AnchorSheetBehavior<V> ?: AnchorSheetBehavior<V>().also { params.behavior = it }
        }
    }
}

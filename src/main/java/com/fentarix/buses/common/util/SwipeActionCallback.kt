/*
 * Draws a background and a label behind a row while it is swiped. onChildDraw moves the item by
 * the touch offset. For a nonzero swipe, it then fills the item's original bounds and places the
 * text near the exposed edge. Text metrics are measured once at construction. One paint serves
 * both background and text, so each draw sets its colour first.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.extension.spToPx
import com.oxford.bus.R

abstract class SwipeActionCallback(
    context: Context,
    private val text: String = context.getString(R.string.common_label_remove)
) : ItemTouchHelper.Callback() {

    private val whiteSmokeColor = context.getColor(R.color.whiteSmoke)
    private val textColor = context.getColor(R.color.textColorSecondary)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG).also {
        it.textSize = context.resources.spToPx(16f)
        it.textAlign = Paint.Align.CENTER
    }
    private val horizontalPadding = context.resources.dpToPx(19f)
    private val rect = Rect().also { textPaint.getTextBounds(text, 0, text.length, it) }
    /**
     * Negating the bounds' centre moves the baseline so the glyphs sit vertically centred on the
     * chosen y.
     */
    private val textBaselineOffset = -rect.exactCenterY()
    private val textWidth = rect.width()

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val view = viewHolder.itemView

        view.translationX = dX
        view.translationY = dY

        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX != 0f) {
            drawBackground(canvas, view)
            drawText(canvas, view, dX)
        }
    }

    private fun drawBackground(canvas: Canvas, view: View) {
        val radius = if (view is CardView) view.radius else 0f
        textPaint.color = withAlpha(whiteSmokeColor, view.alpha)
        // Left and right stay untranslated, so the background covers the slot the item is sliding
        // out of, with corners matching a CardView's radius.
        canvas.drawRoundRect(
            view.left.toFloat(),
            view.top + view.translationY,
            view.right.toFloat(),
            (view.bottom + view.translationY),
            radius,
            radius,
            textPaint
        )
    }

    private fun drawText(canvas: Canvas, view: View, dX: Float) {
        val directionLeft = dX > 0
        val distance = if (directionLeft) dX else -dX
        val maxWidth = (textWidth + horizontalPadding * 2) / 2f

        // Example: text 60 px wide, padding 19 px at density 1, view 300 px wide. maxWidth is 49,
        // and a 200 px swipe centres the text 100 px from the edge. A 50 px swipe holds it at 49,
        // and any swipe past 300 px stops it at 150, the view's middle.
        val actualDistance = (distance / 2f).coerceIn(maxWidth, view.width / 2f)
        val actualX = if (directionLeft)
            view.left + actualDistance
        else
            view.right - actualDistance

        val y = (view.top + view.translationY + (view.height / 2f) + textBaselineOffset)

        textPaint.color = withAlpha(textColor, view.alpha)

        canvas.drawText(text, actualX, y, textPaint)
    }
}

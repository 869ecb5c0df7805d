/*
 * Base view for a ring split into equal coloured sections taken from a ticket colour.
 * setTicketColor replaces the colours, start angle and section size, then requests a redraw.
 * onMeasure sizes the ring stroke from the padded content area. drawDividers erases a line at each
 * section boundary with a clearing paint, inside the view's own hardware layer.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.ticket.ui.TicketColors
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.domain.wallet.detail.TicketColor
import com.oxford.bus.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

abstract class SectionArcView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    protected var colorStartAngle = 0
    private val strokeRatio = 0.125f // 12.5% of the smaller of the content width and height
    protected var sectionSizeAngle = 360f

    protected var colors = listOf(
        ContextCompat.getColor(context, R.color.grey)
    )

    fun setTicketColor(ticketColor: TicketColor) {
        colors = TicketColors.parseColors(ticketColor, context, false)
        colorStartAngle = ticketColor.colorAngle ?: 0
        // Example: three colours give 120 degrees per section.
        sectionSizeAngle = (1f / colors.size) * 360f
        invalidate()
    }

    protected val arcAngleDrawOffset = -90 // -90 degrees is the top of the circle
    protected val rect = RectF()
    protected val circlePaint = Paint().apply {
        style = Paint.Style.STROKE
        flags = Paint.ANTI_ALIAS_FLAG
    }
    protected val squarePaint = Paint().apply {
        style = Paint.Style.FILL
        flags = Paint.ANTI_ALIAS_FLAG
    }

    protected val clearPaintMaxStrokeWidth: Float = context.resources.dpToPx(4f)
    protected val clearPaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = clearPaintMaxStrokeWidth
        flags = Paint.ANTI_ALIAS_FLAG
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        // A hardware layer gives the view its own buffer, so CLEAR-mode strokes erase only within
        // that layer.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = measuredWidth - (paddingLeft + paddingRight)
        val height = measuredHeight - (paddingTop + paddingBottom)
        val minSize = min(width, height)
        // Example: 200 by 160 px of content gives a 20 px stroke.
        circlePaint.strokeWidth = minSize * strokeRatio
    }

    protected fun drawDividers(canvas: Canvas?) {
        // Draw the dividers using the clear paint
        for (i in colors.indices) {
            // Boundary i sits at the start angle plus i sections. Each line passes through the
            // centre and reaches past the view's edges, so it cuts the ring both at that angle and
            // at the opposite one. At angle 0 it runs vertically from (cx, cy + h) to (cx, cy -
            // h).
            val angle = colorStartAngle + sectionSizeAngle * i
            val centerX = width / 2f
            val centerY = height / 2f
            canvas?.drawLine(
                centerX + (width * -sin(toRadians(angle))),
                centerY + (height * cos(toRadians(angle))),
                centerX + (width * sin(toRadians(angle))),
                centerY + (height * -cos(toRadians(angle))),
                clearPaint
            )
        }
    }

    private fun toRadians(degrees: Float): Float = degrees * Math.PI.toFloat() / 180f
}

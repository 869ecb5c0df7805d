/*
 * Fills the view with ticket colours as pie slices. A single colour is a circle much larger than
 * the view, while several colours are wedges centred on the view's centre. SectionArcView's
 * dividers are drawn over them.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

class TicketColorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SectionArcView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (colors.size == 1) {
            squarePaint.color = colors.first()
            canvas?.drawCircle(width / 2.0f, height / 2.0f, (width * 2.0f), squarePaint)
        }
        else if (colors.size > 1) {
            // Slices share 360 degrees equally; three colours give 120 degrees each.
            val sectionAngle = 1.0f / colors.size * 360
            colors.forEachIndexed { index, color ->
                rect.run {
                    // The oval extends a full view size past each edge, so every wedge reaches
                    // beyond the corners and the slices fill the whole rectangle.
                    top = -1.0f * height
                    right = 2.0f * width
                    bottom = 2.0f * height
                    left = -1.0f * width
                }
                squarePaint.color = color
                val startAngle = colorStartAngle + index * sectionAngle + arcAngleDrawOffset
                canvas?.drawArc(rect, startAngle, sectionAngle, true, squarePaint)
            }
            drawDividers(canvas)
        }
    }
}

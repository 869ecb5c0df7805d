/*
 * Draws ticket colours as a ring on top of SectionArcView's own drawing. One colour becomes a full
 * stroked circle, while several become equal arcs followed by dividers. The paints, rect, angles
 * and colors all come from SectionArcView.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import kotlin.math.min

class TicketColorRingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : SectionArcView(context, attrs, defStyleAttr) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Divider stroke is 5% of the width, capped at clearPaintMaxStrokeWidth; a 100 px view
        // gets 5 px unless the cap is lower.
        clearPaint.strokeWidth = min(width * .05f, clearPaintMaxStrokeWidth)
        if (colors.size == 1) {
            circlePaint.color = colors.first()
            canvas?.drawCircle(width / 2.0f, height / 2.0f, (width - circlePaint.strokeWidth) / 2.0f, circlePaint)
        }
        else if (colors.size > 1) {
            // Insetting the rect by half the stroke keeps the ring's outer edge inside the
            // padding.
            val padding = circlePaint.strokeWidth / 2
            colors.forEachIndexed { index, color ->
                rect.run {
                    top = paddingTop + padding
                    right = (width - paddingEnd - padding).toFloat()
                    bottom = (height - paddingBottom - padding).toFloat()
                    left = (paddingStart + padding).toFloat()
                }
                circlePaint.color = color
                // Each arc starts one sectionSizeAngle after the previous one, shifted by
                // colorStartAngle and arcAngleDrawOffset.
                val startAngle = colorStartAngle + index * sectionSizeAngle + arcAngleDrawOffset
                canvas?.drawArc(rect, startAngle, sectionSizeAngle, false, circlePaint)
            }
            drawDividers(canvas)
        }
    }
}

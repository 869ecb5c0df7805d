/*
 * Recolours an ImageView's layered drawable by giving the same colour to its oval and rect
 * GradientDrawable layers. mutate() stops the change from spreading to other drawables that share
 * its state, and any layer that is missing is skipped.
 */
package com.fentarix.buses.common.util

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import androidx.annotation.ColorInt
import com.oxford.bus.R

/**
 * Set color of the layers of a colored drawable.
 */
fun setColoredDrawableColor(imageView: ImageView, @ColorInt color: Int) {
    (imageView.drawable.mutate() as LayerDrawable).apply {

        (findDrawableByLayerId(R.id.colored_drawable_oval) as? GradientDrawable)?.let {
            it.setColor(color)
        }

        (findDrawableByLayerId(R.id.colored_drawable_rect) as? GradientDrawable)?.let {
            it.setColor(color)
        }
    }
}

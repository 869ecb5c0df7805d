package com.fentarix.buses.common.util

import android.animation.TypeEvaluator
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * GammaColorEvaluator is used to interpolate between two colors in a 'gamma corrected' way.
 * Essentially, removing the standard "sRGB" transformation before interpolating between the
 * two colors, and then re-applying the transformation.
 */
object GammaColorEvaluator : TypeEvaluator<Int> {

    override fun evaluate(fraction: Float, startValue: Int, endValue: Int): Int =
        evaluateColor(fraction, startValue, endValue)

    /**
     * Interpolates between two colors in a 'gamma corrected' way.
     *
     * Essentially removes the sRGB transformation before interpolating between the given
     * [argb0] and [argb1], and then re-applies the transformation.
     *
     * @param fraction The fraction from the starting to the ending values
     * @param argb0 The start color value
     * @param argb1 The end color value
     * @return The interpolated color value for fraction
     */
    @JvmStatic
    fun evaluateColor(fraction: Float, argb0: Int, argb1: Int): Int {
        // Extract each color channel separately
        val fa = (argb0 shr 24 and 0xFF) / 255.0f // Alphas should be linear in any case
        val fr = ((argb0 shr 16 and 0xFF) / 255.0f).linearize()
        val fg = ((argb0 shr 8 and 0xFF) / 255.0f).linearize()
        val fb = ((argb0 and 0xFF) / 255.0f).linearize()

        val ta = (argb1 shr 24 and 0xFF) / 255.0f
        val tr = ((argb1 shr 16 and 0xFF) / 255.0f).linearize()
        val tg = ((argb1 shr 8 and 0xFF) / 255.0f).linearize()
        val tb = ((argb1 and 0xFF) / 255.0f).linearize()

        // Interpolate each separately, and delinearize again
        val delinearized = (fr + fraction * (tr - fr)).delinearize() * 255.0f

        return ((fa + fraction * (ta - fa)) * 255.0f).roundToInt() shl 24 or
                (delinearized.roundToInt() shl 16) or
                (((fg + fraction * (tg - fg)).delinearize() * 255.0f).roundToInt() shl 8) or
                ((fb + fraction * (tb - fb)).delinearize() * 255.0f).roundToInt()
    }

    /**
     * Remove any sRGB nonlinearity from the input value
     */
    private fun Float.linearize(): Float {
        return if (this <= 0.04045f) this / 12.92f else ((this + 0.055f) / 1.055f).pow(2.4f)
    }

    /**
     * Apply (linear) sRGB nonlinearity to the initially linear input
     */
    private fun Float.delinearize(): Float {
        return if (this <= 0.0031308f) this * 12.92f else 1.055f * this.pow(1 / 2.4f) - 0.055f
    }
}

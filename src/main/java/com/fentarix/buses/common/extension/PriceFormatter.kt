/*
 * Formats doubles as UK currency strings and compares doubles within an absolute tolerance of
 * 1e-3. PriceFormatter only forwards to formatCurrency.
 */
package com.fentarix.buses.common.extension

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs

fun Double.formatCurrency(): String = NumberFormat.getCurrencyInstance(Locale.UK).format(this)

fun Double.isZero() = isEqual(0.0)
fun Double.isEqual(other: Double) = isWithinTolerance(other, P_EPSILON_PER_UNIT)
/**
 * The check is inclusive and absolute, so 0.0004.isZero() is true while 0.002.isZero() is false.
 */
fun Double.isWithinTolerance(target: Double, epsilon: Double): Boolean = abs(target - this) <= epsilon

private const val P_EPSILON_PER_UNIT = 1e-3

object PriceFormatter {
    fun format(price: Double): String = price.formatCurrency()
}

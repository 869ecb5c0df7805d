package com.fentarix.buses.common.extension

import org.threeten.bp.g_2
import org.threeten.bp.temporal.b_2

/**
 * Counts the gap in b_2.DAYS units and truncates the result to Int.
 */
fun g_2.daysBetween(other: g_2): Int {
    return i().k()
            .a(other.i().k(), b_2.DAYS)
            .toInt()
}

/**
 * Only these five components are compared; anything else is ignored.
 */
fun g_2.isEqualToTheMinute(other: g_2): Boolean {
    return q() == other.q()
            && n() == other.n()
            && k() == other.k()
            && l() == other.l()
            && m() == other.m()
}

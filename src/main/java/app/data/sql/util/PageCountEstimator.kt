package app.data.sql.util

import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Adds up, for each power of ten below [offset] + [length], the number of values in that range
 * times its digit count plus one, then adds two per value.
 */
fun estimate(length: Int, offset: Int): Int {
    // For length 3 and offset 8 this gives 13: values 8 and 9 add 2 each, value 10 adds 3, plus 2,
    // plus 2·2.
    val queryBase = 10f
    var total = 0
    var previousPage = queryBase.pow(0).roundToInt()
    var index = 0

    while (offset + length > previousPage) {
        index++
        val page = queryBase.pow(index).roundToInt()
        total += (index + 1) * (min(page, offset + length) - max(previousPage, min(page, offset)))
        previousPage = page
    }
    total += 2
    return total + (length - 1) * 2
}

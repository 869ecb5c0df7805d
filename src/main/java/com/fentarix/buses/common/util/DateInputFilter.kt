/*
 * Accepts only digit keystrokes, returning empty to drop any other single character, and adds a
 * slash after the first two characters. Longer insertions and deletions return null, which keeps
 * the edit as typed.
 */
package com.fentarix.buses.common.util

import android.text.InputFilter
import android.text.Spanned

object DateInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return if (end == 1) {
            when {
                !Character.isDigit(source[0]) -> ""
                dest.length == 1 && source.length == 1 -> "$source/" // second character: append the separator
                // Example: with "01" present, typing 2 returns "/2", so the field reads "01/2".
                dest.length == 2 -> "/$source" // third character: insert the separator before it
                else -> null
            }
        } else {
            null
        }
    }
}

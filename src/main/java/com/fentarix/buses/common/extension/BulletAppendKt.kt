/*
 * Appends text to a builder with a space, bullet, space separator before it only when the builder
 * already holds text, so appending "B" to "A" gives "A • B". Null or empty input leaves the
 * builder unchanged.
 */
package com.fentarix.buses.common.extension

import android.text.Spannable
import android.text.SpannableStringBuilder

fun StringBuilder.appendWithBullet(str: String?) {
    str?.let {
        if (str.isNotEmpty()) {
            if (this.isNotEmpty()) {
                this.append(" " + "\u2022" + " ")
            }
            this.append(str)
        }
    }
}

fun SpannableStringBuilder.appendWithBullet(str: String?) {
    str?.let {
        if (str.isNotEmpty()) {
            if (this.isNotEmpty()) {
                this.append(" " + "\u2022" + " ")
            }
            this.append(str)
        }
    }
}

/**
 * This overload takes a Spannable, so any styling spans on the appended text come along with it.
 */
fun SpannableStringBuilder.appendWithBullet(str: Spannable?) {
    str?.let {
        if (str.isNotEmpty()) {
            if (this.isNotEmpty()) {
                this.append(" " + "\u2022" + " ")
            }
            this.append(str)
        }
    }
}

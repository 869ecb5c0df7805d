/*
 * Maps a Boolean to a View visibility constant: true gives VISIBLE, false gives GONE or INVISIBLE.
 */
package com.fentarix.buses.common.extension

import android.view.View

fun Boolean.toVisibleOrGone() = when (this) {
    true -> View.VISIBLE
    false -> View.GONE
}

fun Boolean.toVisibleOrInvisible() = when (this) {
    true -> View.VISIBLE
    false -> View.INVISIBLE
}

/*
 * Read-only property delegate yielding a View, with clear to reset it.
 */
package com.fentarix.buses.common.util

import android.view.View
import kotlin.properties.ReadOnlyProperty

interface ViewProperty<out T: View> : ReadOnlyProperty<Any, T> {

    fun clear(): Unit
}

/*
 * Adapts a getter and setter lambda pair into a ReadWriteProperty. It ignores thisRef and the
 * property, so the same delegate behaves identically on any owner.
 */
package com.fentarix.domain.common

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class PropertyDelegate<T>(
    private val getter: () -> T,
    private val setter: (value: T) -> Unit
) : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T
            = getter()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T)
            = setter(value)
}

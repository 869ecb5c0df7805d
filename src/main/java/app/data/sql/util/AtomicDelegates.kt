/*
 * Lets an AtomicBoolean back a delegated property, reading through get and writing through set.
 * AtomicReference gets only a setValue operator here.
 */
package app.data.sql.util

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KProperty

operator fun AtomicBoolean.getValue(holder: Any?, property: KProperty<*>): Boolean = get()

operator fun AtomicBoolean.setValue(holder: Any?, property: KProperty<*>, value: Boolean) {
    set(value)
}

operator fun <T> AtomicReference<T>.setValue(holder: Any?, property: KProperty<*>, value: T) {
    set(value)
}

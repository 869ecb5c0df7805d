/*
 * Sealed Optional with a singleton Empty and a Present holding a non-null value, for streams that
 * cannot carry null.
 */
package app.di.util

sealed class Optional<out T> {

    companion object Factory {}

    abstract val value: T?

    override fun hashCode() = value?.hashCode() ?: 0

    /**
     * Equal only when both have the same concrete class and equal values; hashCode matches by
     * hashing the value, or 0 for Empty.
     */
    override fun equals(other: Any?): Boolean =
        this === other || (other is Optional<*>
                && this.javaClass == other.javaClass
                && this.value == other.value)

    object Empty : Optional<Nothing>() {

        override val value: Nothing? = null

        override fun toString(): String = "Optional.Empty"
    }

    class Present<out T : Any>(override val value: T) : Optional<T>() {

        override fun toString(): String = "Optional[$value]"
    }
}

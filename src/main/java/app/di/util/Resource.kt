package app.di.util

/**
 * Wraps a result with possible outcomes of
 * either [Success], [Error], or [Loading] state.
 */
sealed class Resource<T> {

    /**
     * Data of a [Success] result, otherwise null.
     */
    @Suppress("UNCHECKED_CAST")
    open val dataOrNull: T?
        get() = (this as? Success<T>)?.data

    /**
     * Based on the [lastData] in subclasses, this function constructs
     * appropriate type of result type with mapped data.
     *
     * @param mapper that transforms [Success.data] or [lastData] from T to R.
     */
    fun <R> map(mapper: (T) -> R): Resource<R> = when (this) {
        is Success -> Success(mapper(this.data))
        is Loading -> Loading(this.lastData?.let(mapper))
        is Error -> Error(
            exception = this.exception,
            lastData = this.lastData?.let(mapper)
        )
    }

    /**
     * Last known data of this [Resource].
     *
     * @return [Success.data] when [Resource] is [Success] and
     * [lastData] when [Resource] is [Error] or [Loading].
     */
    abstract val lastData: T?

    override fun toString(): String {
        return when (this) {
            is Success -> "Success[data=$data"
            is Loading -> "Loading[lastData=$lastData]"
            is Error -> "Error[exception=$exception, lastData=$lastData]"
        }
    }

    /**
     * Holds the data of a successful result.
     */
    class Success<T>(val data: T) : Resource<T>() {

        /**
         * Returns data even when it is null, since T may be nullable; the base getter would give
         * the same result.
         */
        override val dataOrNull: T?
            get() = data

        override val lastData: T
            get() = data

        /**
         * Type arguments are erased, so only the wrapped values are compared, whatever T each side
         * was built with.
         */
        override fun equals(other: Any?) = other is Success<*> && data == other.data

        /**
         * A null data hashes to 0 through the nullable hashCode extension.
         */
        override fun hashCode() = data.hashCode()

        override fun toString() = "Success(data=$data)"
    }

    /**
     * Encapsulates [exception] error and last success data if any.
     */
    class Error<T>(
        val exception: Throwable,
        override val lastData: T? = null
    ) : Resource<T>() {

        /**
         * Throwable keeps identity equality, so two errors with equal messages but different
         * exception instances are unequal.
         */
        override fun equals(other: Any?) = other is Error<*>
                && exception == other.exception
                && lastData == other.lastData

        /**
         * A null lastData hashes to 0, so for exception hash h the result is 31 * h.
         */
        override fun hashCode() = 31 * exception.hashCode() + lastData.hashCode()

        override fun toString() = "Error(exception=$exception, lastData=$lastData)"
    }

    /**
     * Encapsulates last success data if any.
     */
    class Loading<T>(override val lastData: T? = null) : Resource<T>() {

        override fun equals(other: Any?) = other is Loading<*> && lastData == other.lastData

        /**
         * A null lastData gives 0, so all empty Loading instances share one hash.
         */
        override fun hashCode() = lastData.hashCode()

        override fun toString() = "Loading(lastData=$lastData)"
    }
}

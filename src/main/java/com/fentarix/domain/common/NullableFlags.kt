package com.fentarix.domain.common

/**
 * Holds a set of optional flags.
 */
class NullableFlags {
    /**
     * Null means the flag was never set, which is distinct from false.
     */
    var firstFlag: Boolean? = null

    var secondFlag: Boolean? = null

    var thirdFlag: Boolean? = null

    var fourthFlag: Boolean? = null

    var fifthFlag: Boolean? = null

    var sixthFlag: Boolean? = null

    var seventhFlag: Boolean? = null
}

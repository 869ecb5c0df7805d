/*
 * Lists the four states used to report a validation result.
 */
package com.fentarix.buses.common.util

enum class ValidationState {
    EMPTY,
    INVALID,
    VALID,
    TOO_SHORT
}

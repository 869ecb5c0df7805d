package com.fentarix.domain.common

interface LongValueProvider {

  /**
   * Null means no value, and hasLongValue relies on this.
   */
  fun getLongValue(): Long?

  fun hasLongValue(): Boolean {
    return getLongValue() != null
  }
}

package com.fentarix.domain.common

interface LongValueProvider {
  val addedAsRecentSearchTs: Long?

  /**
   * Null means no value, and hasLongValue relies on this.
   */
  val longValue: Long? get() = addedAsRecentSearchTs

  fun hasLongValue(): Boolean {
    return longValue != null
  }
}

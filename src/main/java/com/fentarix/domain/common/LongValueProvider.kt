/*
 * Exposes addedAsRecentSearchTs as a general nullable Long with a presence check.
 */
package com.fentarix.domain.common

interface LongValueProvider {
  val addedAsRecentSearchTs: Long?

  fun getLongValue(): Long? = addedAsRecentSearchTs

  /**
   * This goes through getLongValue, so overriding that also changes this result.
   */
  fun hasLongValue(): Boolean {
    return getLongValue() != null
  }
}

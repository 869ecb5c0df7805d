/*
 * Lists the two systems a distance can be shown in.
 */
package com.fentarix.domain.common

enum class DistanceUnit {

  IMPERIAL,
  METRIC
}

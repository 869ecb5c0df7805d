/*
 * Types stored on journey rows; the store filters directions rows by DIRECTIONS.
 */
package com.fentarix.data.journey

enum class JourneyType {

  NONE,
  DIRECTIONS
}

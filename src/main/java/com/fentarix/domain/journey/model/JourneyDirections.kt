/*
 * Pairs a journey with an integer for its current direction step.
 */
package com.fentarix.domain.journey.model

data class JourneyDirections(
  val journey: Journey,
  val currentDirectionStep: Int
)

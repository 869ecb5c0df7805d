package com.fentarix.data.ticket

import com.squareup.moshi.JsonClass

/**
 * Only ticketsVariant and ticketsValidity are required; the rest may be absent or null.
 */
@JsonClass(generateAdapter = true)
public data class PersistableVariantAndValidity(
  val duration: Int?,
  val durationType: String?,
  val ticketsVariant: PersistableTicketsVariant,
  val ticketsValidity: PersistableTicketsValidity,
  val ticketsValidityPeriods: List<PersistableTicketsValidityPeriod>?
)

/*
 * Holds one billing address as immutable fields; only id is required, and every other field,
 * including the timestamps, is an optional string.
 */
package com.fentarix.domain.customer.card

data class BillingAddress (
    val id: String,
    val customerId: String?,
    val firstName: String?,
    val lastName: String?,
    val company: String?,
    val streetAddress: String?,
    val extendedAddress: String?,
    val locality: String?,
    val region: String?,
    val postalCode: String?,
    val countryCodeAlpha2: String?,
    val countryCodeAlpha3: String?,
    val countryCodeNumeric: String?,
    val countryName: String?,
    val createdAt: String?,
    val updatedAt: String?
)

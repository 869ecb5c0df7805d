/*
 * Holds one billing address record as it is read from and written to JSON, with each property
 * named after its JSON key. Only id is non-nullable, so it is the one key whose absence or null
 * value stops parsing. Timestamps stay plain strings rather than parsed dates.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi load the adapter class named BillingAddressEntityJsonAdapter
 * from this package.
 */
@JsonClass(generateAdapter = true)
data class BillingAddressEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "customerId")
    val customerId: String?,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "company")
    val company: String?,
    @Json(name = "streetAddress")
    val streetAddress: String?,
    @Json(name = "extendedAddress")
    val extendedAddress: String?,
    @Json(name = "locality")
    val locality: String?,
    @Json(name = "region")
    val region: String?,
    @Json(name = "postalCode")
    val postalCode: String?,
    @Json(name = "countryCodeAlpha2")
    val countryCodeAlpha2: String?,
    @Json(name = "countryCodeAlpha3")
    val countryCodeAlpha3: String?,
    @Json(name = "countryCodeNumeric")
    val countryCodeNumeric: String?,
    @Json(name = "countryName")
    val countryName: String?,
    @Json(name = "createdAt")
    val createdAt: String?,
    @Json(name = "updatedAt")
    val updatedAt: String?
)

/*
 * Product record with an external identifier and a title, both required and non-null strings.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderedTicketsTicketerProductEntity(val externalId: String, val title: String)

/*
 * Wraps a single required CustomerData under the JSON key data.
 */
package com.fentarix.data.customer.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerInfoEntity(
    val data: CustomerData
)

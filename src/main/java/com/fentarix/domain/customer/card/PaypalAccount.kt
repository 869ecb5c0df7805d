/*
 * Holds one linked PayPal account and whether it is the default.
 */
package com.fentarix.domain.customer.card

data class PaypalAccount (
    val email: String?,
    val token: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val isDefault: Boolean
)

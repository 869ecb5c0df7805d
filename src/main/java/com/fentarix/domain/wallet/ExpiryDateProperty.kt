/*
 * Exposes a reusable property reference to a ticket's expiry date, visible only within this
 * module.
 */
package com.fentarix.domain.wallet

import com.fentarix.domain.wallet.detail.UserTicket

internal val ExpiryDateProperty = UserTicket::expiryDate

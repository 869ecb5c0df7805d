/*
 * Holds the wallet screen state: whether it is loading.
 */
package com.fentarix.buses.tickets.activation

data class WalletViewState(
    val isLoading: Boolean = false
)

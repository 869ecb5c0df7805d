/*
 * The activation states a wallet item row can hold locally.
 */
package com.fentarix.data.wallet

enum class ActivationState {
    NOT_ACTIVATED,
    LOCAL_ONLY_ACTIVATED,
    ACTIVATED,
}

/*
 * Maps ActivationState ordinals to case numbers 1 to 3, in the order NOT_ACTIVATED,
 * LOCAL_ONLY_ACTIVATED, ACTIVATED, set once when the class is loaded.
 */
package com.fentarix.data.common.database.converters;

import com.fentarix.data.wallet.ActivationState;

/** Ordinal lookup table for switches over {@link ActivationState}. */
public final class WalletActivationSwitchMap {
  /**
   * There is one slot per constant, indexed by ordinal; unassigned slots stay 0.
   */
  public static final int[] $SwitchMap$com$goahead$data$wallet$WalletActivation =
      new int[ActivationState.values().length];

  static {
    $SwitchMap$com$goahead$data$wallet$WalletActivation[ActivationState.NOT_ACTIVATED.ordinal()] = 1;
    $SwitchMap$com$goahead$data$wallet$WalletActivation[ActivationState.LOCAL_ONLY_ACTIVATED.ordinal()] = 2;
    $SwitchMap$com$goahead$data$wallet$WalletActivation[ActivationState.ACTIVATED.ordinal()] = 3;
  }
}

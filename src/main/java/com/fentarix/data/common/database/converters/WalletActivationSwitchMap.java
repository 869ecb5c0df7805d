package com.fentarix.data.common.database.converters;

import com.fentarix.data.wallet.WalletActivation;

/** Ordinal lookup table for switches over {@link WalletActivation}. */
public final class WalletActivationSwitchMap {
  /**
   * Filled by ordinal when the class loads, so reordering the enum keeps lookups right. A new
   * constant reads 0.
   */
  public static final int[] $SwitchMap$com$goahead$data$wallet$WalletActivation =
      new int[WalletActivation.values().length];

  static {
    $SwitchMap$com$goahead$data$wallet$WalletActivation[WalletActivation.NOT_ACTIVATED.ordinal()] = 1;
    $SwitchMap$com$goahead$data$wallet$WalletActivation[WalletActivation.LOCAL_ONLY_ACTIVATED.ordinal()] = 2;
    $SwitchMap$com$goahead$data$wallet$WalletActivation[WalletActivation.ACTIVATED.ordinal()] = 3;
  }
}

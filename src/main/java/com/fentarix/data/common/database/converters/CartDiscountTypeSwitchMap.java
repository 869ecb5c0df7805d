/*
 * Maps the ordinal of each DiscountType constant to a fixed case number from 1 to 4, filled once
 * when the class is loaded.
 */
package com.fentarix.data.common.database.converters;

import com.fentarix.data.cart.model.DiscountType;

/** Ordinal lookup table for switches over {@link DiscountType}. */
public final class CartDiscountTypeSwitchMap {
  /**
   * The array is sized by the enum's constant count, so every ordinal is a valid index; a constant
   * not assigned below keeps the default 0.
   */
  public static final int[] $SwitchMap$com$goahead$data$cart$model$CartDiscountType =
      new int[DiscountType.values().length];

  static {
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[DiscountType.POUND.ordinal()] = 1;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[DiscountType.PERCENT.ordinal()] = 2;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[DiscountType.FREE_TICKET.ordinal()] = 3;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[DiscountType.INVALID.ordinal()] = 4;
  }
}

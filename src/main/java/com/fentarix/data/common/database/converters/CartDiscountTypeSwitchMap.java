package com.fentarix.data.common.database.converters;

import com.fentarix.data.cart.model.CartDiscountType;

/** Ordinal lookup table for switches over {@link CartDiscountType}. */
public final class CartDiscountTypeSwitchMap {
  /**
   * Sized from values() when the class loads. A constant not listed below keeps the default 0,
   * which matches no case.
   */
  public static final int[] $SwitchMap$com$goahead$data$cart$model$CartDiscountType =
      new int[CartDiscountType.values().length];

  static {
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[CartDiscountType.POUND.ordinal()] = 1;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[CartDiscountType.PERCENT.ordinal()] = 2;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[CartDiscountType.FREE_TICKET.ordinal()] = 3;
    $SwitchMap$com$goahead$data$cart$model$CartDiscountType[CartDiscountType.INVALID.ordinal()] = 4;
  }
}

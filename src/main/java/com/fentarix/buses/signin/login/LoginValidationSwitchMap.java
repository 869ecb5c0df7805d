/*
 * Holds one table giving each ValidationState ordinal a switch case label, with EMPTY, INVALID,
 * TOO_SHORT and VALID receiving 1 to 4 in that order.
 */
package com.fentarix.buses.signin.login;

import com.fentarix.buses.common.util.ValidationState;

public final class LoginValidationSwitchMap {
  // Maps ValidationResult ordinals to switch case labels.
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult =
      new int[ValidationState.values().length];

  static {
    // Slots of constants not set here stay 0, Java's default for int arrays.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.EMPTY.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.INVALID.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.TOO_SHORT.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.VALID.ordinal()] = 4;
  }
}

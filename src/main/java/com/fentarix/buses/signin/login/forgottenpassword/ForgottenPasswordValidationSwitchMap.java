/*
 * Holds one table giving each ValidationState ordinal a switch case label: INVALID 1, EMPTY 2,
 * VALID 3, TOO_SHORT 4.
 */
package com.fentarix.buses.signin.login.forgottenpassword;

import com.fentarix.buses.common.util.ValidationState;

public final class ForgottenPasswordValidationSwitchMap {
  // Maps ValidationResult ordinals to switch case labels.
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult =
      new int[ValidationState.values().length];

  static {
    // The array spans values().length slots, so constants not set here map to 0.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.INVALID.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.EMPTY.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.VALID.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.TOO_SHORT.ordinal()] = 4;
  }
}

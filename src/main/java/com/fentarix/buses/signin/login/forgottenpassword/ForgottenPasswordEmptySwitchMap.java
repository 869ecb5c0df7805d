package com.fentarix.buses.signin.login.forgottenpassword;

import com.fentarix.buses.common.util.ValidationResult;

public final class ForgottenPasswordEmptySwitchMap {
  // Maps ValidationResult ordinals to switch case labels.
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult =
      new int[ValidationResult.values().length];

  static {
    // Labels run EMPTY 1, INVALID 2, TOO_SHORT 3, VALID 4; a constant left unset stays 0, the
    // default case.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.EMPTY.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.INVALID.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.TOO_SHORT.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.VALID.ordinal()] = 4;
  }
}

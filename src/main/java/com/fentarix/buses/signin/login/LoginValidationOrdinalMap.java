package com.fentarix.buses.signin.login;

import com.fentarix.buses.common.util.ValidationResult;

public final class LoginValidationOrdinalMap {
  // Maps ValidationResult ordinals to switch case labels.
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult =
      new int[ValidationResult.values().length];
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult$;

  static {
    // INVALID 1, EMPTY 2, VALID 3, TOO_SHORT 4 in both tables; an unlisted constant stays 0, the
    // default case.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.INVALID.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.EMPTY.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.VALID.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationResult.TOO_SHORT.ordinal()] = 4;
    // This final table is allocated here rather than where it is declared, so this block must
    // assign it exactly once.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$ = new int[ValidationResult.values().length];
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationResult.INVALID.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationResult.EMPTY.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationResult.VALID.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationResult.TOO_SHORT.ordinal()] = 4;
  }
}

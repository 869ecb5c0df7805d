/*
 * Holds two tables that turn a ValidationState ordinal into a switch case label from 1 to 4,
 * filled once during class initialization with identical contents.
 */
package com.fentarix.buses.signin.login;

import com.fentarix.buses.common.util.ValidationState;

public final class LoginValidationOrdinalMap {
  // Maps ValidationResult ordinals to switch case labels.
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult =
      new int[ValidationState.values().length];
  public static final int[] $SwitchMap$com$goahead$buses$common$util$ValidationResult$;

  static {
    // Example: INVALID's slot gets 1 and TOO_SHORT's gets 4; the slot of any constant not set here
    // stays 0, since each array has values().length slots.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.INVALID.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.EMPTY.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.VALID.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult[ValidationState.TOO_SHORT.ordinal()] = 4;
    // The second table is a blank final, so it is created here and must be assigned exactly once.
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$ = new int[ValidationState.values().length];
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationState.INVALID.ordinal()] = 1;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationState.EMPTY.ordinal()] = 2;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationState.VALID.ordinal()] = 3;
    $SwitchMap$com$goahead$buses$common$util$ValidationResult$[ValidationState.TOO_SHORT.ordinal()] = 4;
  }
}

/*
 * Maps JourneyType ordinals to case numbers, NONE to 1 and DIRECTIONS to 2, set once in the static
 * block.
 */
package com.fentarix.data.common.database.converters;

import com.fentarix.data.journey.JourneyType;

/** Ordinal lookup table for switches over {@link JourneyType}. */
public final class JourneyModeSwitchMap {
  /**
   * The ordinal of any other JourneyType constant keeps the array default of 0.
   */
  public static final int[] $SwitchMap$com$goahead$data$journey$JourneyMode =
      new int[JourneyType.values().length];

  static {
    $SwitchMap$com$goahead$data$journey$JourneyMode[JourneyType.NONE.ordinal()] = 1;
    $SwitchMap$com$goahead$data$journey$JourneyMode[JourneyType.DIRECTIONS.ordinal()] = 2;
  }
}

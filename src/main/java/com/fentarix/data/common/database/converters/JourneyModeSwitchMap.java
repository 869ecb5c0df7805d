package com.fentarix.data.common.database.converters;

import com.fentarix.data.journey.JourneyMode;

/** Ordinal lookup table for switches over {@link JourneyMode}. */
public final class JourneyModeSwitchMap {
  /**
   * Indexed by ordinal. Case numbers start at 1 because 0 marks an unlisted constant.
   */
  public static final int[] $SwitchMap$com$goahead$data$journey$JourneyMode =
      new int[JourneyMode.values().length];

  static {
    $SwitchMap$com$goahead$data$journey$JourneyMode[JourneyMode.NONE.ordinal()] = 1;
    $SwitchMap$com$goahead$data$journey$JourneyMode[JourneyMode.DIRECTIONS.ordinal()] = 2;
  }
}

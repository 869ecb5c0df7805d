package com.fentarix.buses.common.util;

import com.fentarix.domain.common.UnitSystem;

/**
 * Ordinal lookup table used by switches over {@link UnitSystem}.
 */
public final class UnitSystemMapping {
    /**
     * Ordinal-indexed: IMPERIAL gives 1, METRIC gives 2, other constants 0. Size follows values().
     */
    public static final int[] $SwitchMap$com$goahead$domain$common$UnitSystem = new int[UnitSystem.values().length];

    static {
        $SwitchMap$com$goahead$domain$common$UnitSystem[UnitSystem.IMPERIAL.ordinal()] = 1;
        $SwitchMap$com$goahead$domain$common$UnitSystem[UnitSystem.METRIC.ordinal()] = 2;
    }
}

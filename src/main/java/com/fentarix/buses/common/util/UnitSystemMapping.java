/*
 * Holds an array indexed by DistanceUnit ordinal, filled once at class load. IMPERIAL gives 1,
 * METRIC gives 2, and any other constant keeps the int default 0.
 */
package com.fentarix.buses.common.util;

import com.fentarix.domain.common.DistanceUnit;

/**
 * Ordinal lookup table used by switches over {@link DistanceUnit}.
 */
public final class UnitSystemMapping {
    public static final int[] $SwitchMap$com$goahead$domain$common$UnitSystem = new int[DistanceUnit.values().length];

    static {
        $SwitchMap$com$goahead$domain$common$UnitSystem[DistanceUnit.IMPERIAL.ordinal()] = 1;
        $SwitchMap$com$goahead$domain$common$UnitSystem[DistanceUnit.METRIC.ordinal()] = 2;
    }
}

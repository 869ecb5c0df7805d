/*
 * Holds an array indexed by ConnectionState ordinal, sized to the number of constants and filled
 * once at class load. CONNECTED gives 1, DISCONNECTED gives 2, and any other constant keeps the
 * int default 0.
 */
package com.fentarix.buses.common.base;

import app.network.ConnectionState;

/**
 * Ordinal lookup table used by switches over {@link ConnectionState}.
 */
public final class ConnectionStateMapping {
    public static final int[] $SwitchMap$app$core$network$state$connection$ConnectionState = new int[ConnectionState.values().length];

    static {
        $SwitchMap$app$core$network$state$connection$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 1;
        $SwitchMap$app$core$network$state$connection$ConnectionState[ConnectionState.DISCONNECTED.ordinal()] = 2;
    }
}

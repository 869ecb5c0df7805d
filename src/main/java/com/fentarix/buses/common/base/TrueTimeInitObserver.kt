/*
 * Success consumer for the TrueTime sync in BaseApplication; it only logs the synced date at debug
 * level.
 */
package com.fentarix.buses.common.base

import io.reactivex.functions.Consumer
import java.util.Date
import timber.log.Timber

internal object TrueTimeInitObserver : Consumer<Date> {

    override fun accept(date: Date?) {
        Timber.d("TrueTime was initialized and we have a time: $date")
    }
}

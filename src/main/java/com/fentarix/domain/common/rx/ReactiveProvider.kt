package com.fentarix.domain.common.rx

import io.reactivex.Scheduler

/**
 * Single-method source of a t value for code that depends only on this interface.
 */
interface ReactiveProvider {
    fun uiScheduler(): Scheduler

    /** The same scheduler, under the name that most callers read. */
    val scheduler: Scheduler get() = uiScheduler()
}

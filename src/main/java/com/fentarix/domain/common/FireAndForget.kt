/*
 * Subscribes to a Single or Completable without keeping the returned Disposable, so the work runs
 * in the background. Success values go to NoOpCallback, and only failures reach the caller's
 * onError.
 */
package com.fentarix.domain.common

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.Consumer

private fun <T> emptyConsumer() = NoOpCallback as Consumer<T>

fun <T> Single<T>.fireAndForget(onError: (Throwable) -> Unit) {
  subscribe(emptyConsumer(), Consumer(onError))
}

fun Completable.fireAndForget(onError: (Throwable) -> Unit) {
  subscribe(NoOpCallback, Consumer(onError))
}

/**
 * The JvmName annotation gives Java callers a separately named top-level function for the
 * Completable form.
 */
@JvmName("fireAndForgetCompletable")
fun fireAndForget(completable: Completable, onError: (Throwable) -> Unit) = completable.fireAndForget(onError)

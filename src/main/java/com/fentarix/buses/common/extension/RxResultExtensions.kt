package com.fentarix.buses.common.extension

import app.di.util.Resource
import io.reactivex.Observable
import io.reactivex.Single

/** Loading, then Success for each item; an error ends the stream as Error. See [wrapResult]. */
fun <T> Single<T>.wrapSingleResult(cacheBlock: () -> T? = { null }, errorAction: (Throwable) -> Unit): Observable<Resource<T>> =
    wrapResult(cacheBlock, errorAction)

fun <T> Observable<T>.cacheResult(onError: (Throwable) -> Unit): Observable<Resource<T>> = wrapResult(errorBlock = onError)

fun <T> Observable<T>.asResource(onError: (Throwable) -> Unit): Observable<Resource<T>> = wrapResult(errorBlock = onError)

/** Subscribes again to this source each time [refresh] emits. */
fun <T, E> Observable<T>.withRefresh(refresh: Observable<E>): Observable<T> = reloadOnEmission(refresh)

fun <T, E> retryEvents(source: Observable<T>, refresh: Observable<E>): Observable<T> = source.reloadOnEmission(refresh)

fun <T> combineLatestList(sources: List<Observable<T>>): Observable<List<T>> = sources.combineLatestToList()

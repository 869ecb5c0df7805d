/*
 * Turns a stream into Resource results: each item becomes Success, and a Loading built from
 * cacheBlock comes first. An error is passed to errorBlock and then emitted as an Error item.
 * scanMap then hands each result the lastData of the one before it.
 */
package com.fentarix.buses.common.extension

import app.di.util.Resource
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Gives a Loading or Error result without data of its own the data of the previous result.
 */
private fun <T> mergeWithFallback(current: Resource<T>, previous: T?): Resource<T> {
    return when (current) {
        is Resource.Success -> current

        is Resource.Loading -> {
            // A result without data of its own takes the previous data, so Error(e, null) after
            // data 5 becomes Error(e, 5).
            Resource.Loading(current.lastData ?: previous)
        }

        is Resource.Error -> {
            Resource.Error(current.exception, current.lastData ?: previous)
        }
    }
}

/**
 * Converts the Single to an Observable so it goes through the same wrapping.
 */
fun <T> Single<T>.wrapResult(cacheBlock: () -> T? = { null }, errorBlock: (Throwable) -> Unit): Observable<Resource<T>> {
    return toObservable().wrapResult(cacheBlock, errorBlock)
}

fun <T> Observable<T>.wrapResult(
    cacheBlock: () -> T? = { null },
    errorBlock: (Throwable) -> Unit
): Observable<Resource<T>> {
    // doOnError comes before onErrorReturn so that errorBlock still sees the throwable before it
    // is replaced by an Error item, which then ends the stream.
    return compose { data ->
        data.map<Resource<T>> { Resource.Success(it) }
            .startWithDeferred { Resource.Loading(cacheBlock.invoke()) }
            .doOnError { t -> errorBlock(t) }
            .onErrorReturn { t -> Resource.Error(t) }
    }.scanMap { previous, current -> mergeWithFallback(current, previous.lastData) }
}

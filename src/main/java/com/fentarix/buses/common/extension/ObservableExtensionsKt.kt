/*
 * RxJava operators built from small function objects. startWithDeferred prepends a value that is
 * computed at subscription. reloadOnEmission resubscribes the source on each trigger.
 * combineLatestToList turns a list of streams into a stream of lists. scanMap maps consecutive
 * item pairs.
 */
package com.fentarix.buses.common.extension

import app.di.util.Optional
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.functions.Function
import java.util.concurrent.Callable

fun <T> Observable<T>.startWithDeferred(valueBlock: () -> T): Observable<T> {
    return compose(object : ObservableTransformer<T, T> {
        override fun apply(obs: Observable<T>): Observable<T> {
            // Maybe.defer runs valueBlock on each subscription, not when the chain is built.
            return obs.startWith(Maybe.defer(Callable {
                Maybe.just(valueBlock())
            }).toObservable())
        }
    })
}

fun <T, E> Observable<T>.reloadOnEmission(emissionObservable: Observable<E>): Observable<T> {
    return compose(object : ObservableTransformer<T, T> {
        override fun apply(obs: Observable<T>): Observable<T> {
            // The leading Unit subscribes to the source at once. Each trigger item makes switchMap
            // drop the running subscription and subscribe again.
            return Observable.just(Unit)
                    .concatWith(emissionObservable.map(NoOpConsumer<E>()))
                    .switchMap(SourceSwitchMapper(obs))
        }
    })
}

fun <T> List<Observable<T>>.combineLatestToList(): Observable<List<T>> {
    // combineLatest over no sources would complete without emitting, so an empty list gets one
    // empty list.
    return if (isEmpty()) {
        Observable.just(emptyList<T>())
    } else {
        Observable.combineLatest(this, ArrayToListMapper<T>())
    }
}

fun <T, R : Any> Observable<T>.scanMap(mapper: (T, T) -> R?): Observable<R> {
    return compose(object : ObservableTransformer<T, R> {
        override fun apply(obs: Observable<T>): Observable<R> {
            // With only one item seen, takeLast(2) returns that item for both first and last. So
            // items 1,2,3 call mapper(1,1), mapper(1,2) and mapper(2,3). The empty seed and any
            // null results are dropped.
            return obs.scan(emptyList<T>(), ListAccumulator<T>())
                    .map(object : Function<List<T>, Optional<R>> {
                        override fun apply(it: List<T>): Optional<R> {
                            val latest2 = it.takeLast(2)
                            val one = latest2.firstOrNull()
                            val two = latest2.lastOrNull()
                            if (one != null && two != null) {
                                val value = mapper.invoke(one, two)
                                return if (value == null) Optional.Empty else Optional.Present(value)
                            } else {
                                return Optional.Empty
                            }
                        }
                    })
                    .filter(HasValuePredicate)
                    .map(ValueExtractor<R>())
        }
    })
}

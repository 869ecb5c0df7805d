package com.fentarix.buses.common.extension

import app.di.util.f_2
import d.a.b0.l
import d.a.k_2
import d.a.n
import d.a.r
import java.util.concurrent.Callable

/**
 * valueBlock is not run here; it runs only when the Callable is called.
 */
fun <T> n<T>.startWithDeferred(valueBlock: () -> T): n<T> {
    return a(object : r<T, T> {
        override fun a(obs: n<T>): n<T> {
            return obs.b(k_2.a(Callable {
                k_2.a(valueBlock())
            }).b())
        }
    })
}

/**
 * A single Unit, then one Unit for each emission, is each mapped to obs.
 */
fun <T, E> n<T>.reloadOnEmission(emissionObservable: n<E>): n<T> {
    return a(object : r<T, T> {
        override fun a(obs: n<T>): n<T> {
            return n.e(Unit)
                    .a(emissionObservable.f(NoOpConsumer<E>()))
                    .i(SourceSwitchMapper(obs))
        }
    })
}

fun <T> List<n<T>>.combineLatestToList(): n<List<T>> {
    // An empty input yields one empty list rather than passing zero sources.
    return if (isEmpty()) {
        n.e(emptyList<T>())
    } else {
        n.a(this, ArrayToListMapper<T>())
    }
}

/**
 * Items a, b, c call mapper with (a, a), then (a, b), then (b, c); the first item is paired with
 * itself.
 */
fun <T, R : Any> n<T>.scanMap(mapper: (T, T) -> R?): n<R> {
    return a(object : r<T, R> {
        override fun a(obs: n<T>): n<R> {
            return obs.a(emptyList<T>(), ListAccumulator<T>())
                    .f(object : l<List<T>, f_2<R>> {
                        override fun apply(it: List<T>): f_2<R> {
                            val latest2 = it.takeLast(2)
                            val one = latest2.firstOrNull()
                            val two = latest2.lastOrNull()
                            if (one != null && two != null) {
                                val value = mapper.invoke(one, two)
                                // A null mapper result is dropped.
                                return if (value == null) f_2.b_2 else f_2.c_2(value)
                            } else {
                                return f_2.b_2
                            }
                        }
                    })
                    .a(HasValuePredicate)
                    .f(ValueExtractor<R>())
        }
    })
}

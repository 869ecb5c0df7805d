package com.fentarix.buses.common.extension

import app.di.util.f_2
import d.a.b0.n

/**
 * True only for f_2.c_2, the case that holds a value.
 */
object HasValuePredicate : n<f_2<*>> {
    fun hasValue(it: f_2<*>): Boolean {
        return it is f_2.c_2<*>
    }

    override fun a(p0: f_2<*>): Boolean {
        return hasValue(p0)
    }
}

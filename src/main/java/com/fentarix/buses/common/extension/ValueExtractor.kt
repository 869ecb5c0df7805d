package com.fentarix.buses.common.extension

import app.di.util.f_2
import d.a.b0.l

class ValueExtractor<R> : l<f_2<out R>, R> {
    override fun apply(it: f_2<out R>): R {
        // Throws on a missing value, so HasValuePredicate has to run first.
        return it.a()!!
    }
}

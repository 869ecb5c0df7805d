package com.fentarix.domain.common.rx

import d.a.t

/**
 * Single-method source of a t value for code that depends only on this interface.
 */
interface ReactiveProvider {
    fun provide(): t
}

/*
 * Holders implementing this release their state when the adapter recycles them.
 */
package com.fentarix.buses.common.util.adapter

interface Recyclable {
    fun recycle()
}

/*
 * Lets a holder decide whether its view may be kept after a failed recycle.
 */
package com.fentarix.buses.common.util.adapter

interface Reusable {
    val isReusable: Boolean
}

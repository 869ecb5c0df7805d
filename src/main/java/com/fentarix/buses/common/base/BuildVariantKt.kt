/*
 * Variant flags come from fixed string comparisons, so isRelease returns true and isMultiOpCo
 * false.
 */
package com.fentarix.buses.common.base

fun BaseApplication.Companion.isRelease(): Boolean = "release" == "release"

fun BaseApplication.Companion.isMultiOpCo(): Boolean = "riverton" == "seaport"

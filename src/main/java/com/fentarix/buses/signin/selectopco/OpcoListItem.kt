/*
 * One operator row, where isSameItem matches rows by code alone, so a change of name, logo or
 * selection keeps the same identity.
 */
package com.fentarix.buses.signin.selectopco

import com.fentarix.buses.common.base.Equatable

data class OpcoListItem(
    val code: String,
    val name: String,
    val logoId: Int?,
    val selected: Boolean
) : Equatable {

    override fun isSameItem(other: Equatable) = other is OpcoListItem && other.code == code
}

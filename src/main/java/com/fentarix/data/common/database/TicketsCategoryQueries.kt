/*
 * Declares category storage operations: lookup by id or by ticket id, an active-category query
 * taking two label arguments, insertion, and clearing all rows.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TicketsCategoryQueries : Transacter {

    fun selectById(id: Int): Query<TicketsCategory>

    fun selectActive(label: String?, label1: String?): Query<TicketsCategory>

    /**
     * area_id is required, while the text fields may be null.
     */
    fun insertCategory(
        id: Int?,
        name: String?,
        area_description: String?,
        description: String?,
        category: String?,
        area_map: String?,
        area_id: Int
    )

    fun clear()

    fun selectCategoryFromTicketId(id: Int): Query<SelectCategoryFromTicketId>
}

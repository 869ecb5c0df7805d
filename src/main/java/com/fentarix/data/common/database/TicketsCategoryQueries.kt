package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TicketsCategoryQueries : Transacter {

    fun selectCategory(id: Int): Query<TicketsCategory>

    /**
     * The label is passed twice as two separate arguments, one per placeholder.
     */
    fun selectCategoryByLabel(label: String, label1: String): Query<TicketsCategory>

    /**
     * area_description and area_id are required, while the other text fields may be null.
     */
    fun insertCategory(
        id: Int?,
        name: String?,
        area_description: String,
        description: String?,
        category: String?,
        area_map: String?,
        area_id: Int
    )

    fun clear()

    fun selectCategoryDetails(id: Int): Query<SelectCategoryFromTicketId>
}

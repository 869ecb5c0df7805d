/*
 * Declares operations on ticket groupings: lookups by id or category, insertion, and clearing all
 * rows. One further lookup takes a ticket id together with a collection of ids.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ProductQueries : Transacter {
    fun selectById(id: Int): Query<TicketsGrouping>

    fun selectGroupingFromTicketId(id: Int, ids: Collection<Int>): Query<SelectGroupingFromTicketId>

    fun insertGrouping(
      id: Int?,
      category_id: Int,
      name: String?,
      label: String?,
      description: String?,
      expiry: String?,
      type: String?,
      position: Int
    )

    fun clear()

    fun selectByCategory(id: Int): Query<TicketsGrouping>
}

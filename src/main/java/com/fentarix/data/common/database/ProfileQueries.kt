/*
 * Declares passenger-type operations: fetching one by id, inserting one with optional name,
 * identifier and position, and clearing all.
 */
package com.fentarix.data.common.database

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ProfileQueries : Transacter {

    fun selectById(id: Int): Query<PassengerType>

    fun insertPassengerType(
        id: Int?,
        name: String?,
        identifier: String?,
        protected: Boolean,
        position: Int?
    )

    fun clear()
}

package com.fentarix.data.common.database

import com.fentarix.data.cart.model.DiscountType
import app.db.query.ColumnAdapter

/**
 * Stores DiscountType in a Long column. The adapter has to map each value both ways.
 */
class DiscountTypeAdapters(val discountTypeAdapter: ColumnAdapter<DiscountType, Long>)

/*
 * Holds the column adapter that stores DiscountType values in Long columns.
 */
package com.fentarix.data.common.database

import com.fentarix.data.cart.model.DiscountType
import com.squareup.sqldelight.ColumnAdapter

class DiscountTypeAdapters(val discountTypeAdapter: ColumnAdapter<DiscountType, Long>)

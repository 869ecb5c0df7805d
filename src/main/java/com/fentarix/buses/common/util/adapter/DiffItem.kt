/*
 * Lets an item tell the diff whether another item is the same entity and whether its content is
 * unchanged.
 */
package com.fentarix.buses.common.util.adapter

interface DiffItem<T> {
    fun isSameItem(other: T): Boolean
    fun hasSameContent(other: T): Boolean
}

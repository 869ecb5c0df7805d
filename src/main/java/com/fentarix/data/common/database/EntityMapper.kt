/*
 * Converts persisted rows to domain objects; the list form maps each element in order.
 */
package com.fentarix.data.common.database

interface EntityMapper<TDomain, TPersistable> {
    fun toDomain(persistable: TPersistable): TDomain

    fun toDomainList(from: List<TPersistable>): List<TDomain> =
        from.map { toDomain(it) }
}

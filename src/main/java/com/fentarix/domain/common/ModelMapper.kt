package com.fentarix.domain.common

/**
 * Provides mapping functions from a domain type to a model type.
 */
interface ModelMapper<TModel, TDomain> {
    fun map(domain: TDomain): TModel

    fun mapAll(from: List<TDomain>): List<TModel> {
        // Keeps input order and pre-sizes the list. Empty input gives an empty list.
        return ArrayList<TModel>(from.size).also { to ->
            from.forEach { to += map(it) }
        }
    }
}

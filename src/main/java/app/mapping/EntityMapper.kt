/*
 * Converts entities to domain objects; mapList applies map to each element in order.
 */
package app.mapping

interface EntityMapper<TEntity, TDomain> {

    fun map(entity: TEntity): TDomain

    fun mapList(
        from: List<TEntity>
    ): List<TDomain> = from.map {
        map(it)
    }
}

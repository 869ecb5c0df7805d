package app.tickets.repo

import app.ticket.product.TicketsGrouping
import com.fentarix.data.common.database.TicketsGrouping as DbGrouping
import com.fentarix.data.common.database.EntityMapper

class TicketsGroupingMapper : EntityMapper<TicketsGrouping, DbGrouping> {

    fun mapList ( from : List<DbGrouping> ) : List<TicketsGrouping> {
        return toDomainList(from)
    }

    /**
     * The row's description is stored as groupingDescription; every other field keeps its name.
     */
    override fun toDomain(from: DbGrouping): TicketsGrouping {
        return TicketsGrouping(
            groupingId = from.groupingId,
            categoryId = from.categoryId,
            label = from.label,
            groupingDescription = from.description,
            areaDescription = from.areaDescription,
            areaMap = from.areaMap,
            icon = from.icon,
            position = from.position
        )
    }
}

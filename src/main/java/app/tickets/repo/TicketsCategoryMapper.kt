package app.tickets.repo

import app.ticket.product.TicketsCategory
import com.fentarix.data.common.database.TicketsCategory as DbCategory
import com.fentarix.data.common.database.EntityMapper

class TicketsCategoryMapper : EntityMapper<TicketsCategory, DbCategory> {

    fun mapList (from: List<DbCategory>) : List<TicketsCategory> {
        return toDomainList(from)
    }

    /**
     * A one-to-one field copy; nullable texts stay null and get no defaults.
     */
    override fun toDomain(from: DbCategory): TicketsCategory {
        return TicketsCategory(
            categoryId = from.categoryId,
            label = from.label,
            description = from.description,
            areaDescription = from.areaDescription,
            areaMap = from.areaMap,
            icon = from.icon,
            position = from.position
        )
    }
}

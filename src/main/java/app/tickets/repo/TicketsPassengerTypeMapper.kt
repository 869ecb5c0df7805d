/*
 * Maps a stored passenger type row into TicketsPassengerType, copying each field unchanged except
 * position.
 */
package app.tickets.repo

import app.ticket.product.TicketsPassengerType
import com.fentarix.data.common.database.PassengerType as DbPassengerType
import com.fentarix.data.common.database.EntityMapper

class TicketsPassengerTypeMapper : EntityMapper<TicketsPassengerType, DbPassengerType> {
    /**
     * A null position is written as 0, so a row with no position and one with position 0 map to
     * the same value.
     */
    override fun toDomain(from: DbPassengerType): TicketsPassengerType {
        return TicketsPassengerType(
            passengerTypeId = from.passengerTypeId,
            label = from.label,
            description = from.description,
            isPrimary = from.isPrimary,
            position = from.position ?: 0
        )
    }
}

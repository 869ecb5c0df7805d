/*
 * Describes a ticket category with label, descriptions, icon, area map and position, and gives a
 * concrete class with value equality. equals compares all seven constructor properties, and
 * hashCode folds them in the same order, so equal categories hash alike.
 */
package com.fentarix.data.common.database

interface TicketsCategory {
    val label: String?
    val description: String?
    val areaDescription: String?
    val position: Int
    val categoryId: Int
    val icon: String?
    val areaMap: String?

    class TicketsCategoryImpl(
        override val categoryId: Int,
        override val label: String?,
        override val description: String?,
        override val areaMap: String?,
        override val areaDescription: String?,
        override val icon: String?,
        override val position: Int
    ) : TicketsCategory {
        // The header reads Tickets_category.Impl and position is labelled position_, so log output
        // does not match the Kotlin names exactly.
        override fun toString(): String {
            return """
        |Tickets_category.Impl [
        |  categoryId: $categoryId
        |  label: $label
        |  description: $description
        |  areaMap: $areaMap
        |  areaDescription: $areaDescription
        |  icon: $icon
        |  position_: $position
        |]
        """.trimMargin()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Only a TicketsCategoryImpl can be equal; another TicketsCategory implementation with
            // the same values never is.
            if (other !is TicketsCategoryImpl) return false
            if (categoryId != other.categoryId) return false
            if (label != other.label) return false
            if (description != other.description) return false
            if (areaMap != other.areaMap) return false
            if (areaDescription != other.areaDescription) return false
            if (icon != other.icon) return false
            if (position != other.position) return false
            return true
        }

        override fun hashCode(): Int {
            // Starts from categoryId and adds position as a raw Int; for example, id 2 with all
            // nullable fields null and position 3 hashes to 2*31^6 + 3 = 1775007365.
            var result = categoryId
            result = 31 * result + (label?.hashCode() ?: 0)
            result = 31 * result + (description?.hashCode() ?: 0)
            result = 31 * result + (areaMap?.hashCode() ?: 0)
            result = 31 * result + (areaDescription?.hashCode() ?: 0)
            result = 31 * result + (icon?.hashCode() ?: 0)
            result = 31 * result + position
            return result
        }
    }
}

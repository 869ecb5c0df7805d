/*
 * Models the rows of the zone options list as a sealed hierarchy: one header object and one item
 * per zone. Both implement Equatable, which keeps identity (isSameItem) apart from content
 * equality (equals). A row is then the same row when its zone matches, but counts as changed when
 * any displayed field differs.
 */
package com.fentarix.buses.tickets.purchase.zones.info.zoneoptions

import app.geo.SvgResult
import app.di.util.Resource
import com.fentarix.buses.common.base.Equatable

sealed class ZoneOptionsListItem: Equatable {

    object SectionHeaderItem : ZoneOptionsListItem() {
        /**
         * There is only one header instance, so any header matches any other.
         */
        override fun isSameItem(other: Equatable): Boolean = other is SectionHeaderItem
    }

    class ZoneOptionItem(
        val zoneId: Int,
        val label: String,
        val areaDescription: String,
        val groupingDescription: String,
        val position: Int,
        val bitmapResult: Resource<SvgResult?>,
        val inZone: Boolean
    ) : ZoneOptionsListItem() {
        /**
         * Identity rests on zoneId alone. An item whose inZone or label changed still counts as
         * the same row here, but equals() reports it as different.
         */
        override fun isSameItem(other: Equatable): Boolean = other is ZoneOptionItem && this.zoneId == other.zoneId

        /**
         * Compares all seven fields, which is the content check that a data class would give.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ZoneOptionItem) return false

            return zoneId == other.zoneId &&
                    label == other.label &&
                    areaDescription == other.areaDescription &&
                    groupingDescription == other.groupingDescription &&
                    position == other.position &&
                    bitmapResult == other.bitmapResult &&
                    inZone == other.inZone
        }

        /**
         * Folds the same seven fields as equals() with the multiplier 31, so equal items hash
         * alike. For example, inZone adds 1 when true and 0 when false in the last step.
         */
        override fun hashCode(): Int {
            var result = zoneId
            result = 31 * result + label.hashCode()
            result = 31 * result + areaDescription.hashCode()
            result = 31 * result + groupingDescription.hashCode()
            result = 31 * result + position
            result = 31 * result + bitmapResult.hashCode()
            result = 31 * result + if (inZone) 1 else 0
            return result
        }

        override fun toString(): String {
            return "ZoneOptionsItem(zoneId=$zoneId, label=$label, areaDescription=$areaDescription, groupingDescription=$groupingDescription, position=$position, bitmapResult=$bitmapResult, inZone=$inZone)"
        }
    }
}

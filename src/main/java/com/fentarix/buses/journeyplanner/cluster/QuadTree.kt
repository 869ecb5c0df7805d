package com.fentarix.buses.journeyplanner.cluster

import com.fentarix.buses.common.extension.intersects
import com.fentarix.buses.common.extension.northwest
import com.fentarix.buses.common.extension.southeast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

/**
 * Region quad tree over stop positions. A node holds up to MAX_DEPTH items (more only when they all
 * share one position), then splits into four
 * children and keeps items only at the leaves.
 */
@Suppress("unused")
class QuadTree(
        private val bounds: LatLngBounds,
        private val depth: Int = 0
) {
    constructor(southWest: LatLng, northEast: LatLng, depth: Int) : this(
            LatLngBounds(southWest, northEast), depth
    )

    private var northWest: QuadTree? = null
    private var northEast: QuadTree? = null
    private var southEast: QuadTree? = null
    private var southWest: QuadTree? = null

    /**
     * Items contained in this tree's bounds. Empty once subdivided.
     */
    private val items = ArrayList<StopItem>()

    fun insert(item: StopItem): Boolean {
        // If object doesn't belong here, don't add it
        if (!bounds.contains(item.position))
            // Returning false lets the parent offer the item to its next child.
            return false

        // If there is space in this quad tree, or the object shares the position of every item
        // held here, add the object here
        if ((items.size < MAX_DEPTH || items.all { it.position == item.position }) && northWest == null) {
            items.add(item)
            return true
        }

        // Otherwise, subdivide and then add the item to whichever node will accept it.
        if (northWest == null)
            subdivide()

        // We have to add the point to any of the containers since it may be the case
        // that the given point is contained in multiple QuadTrees
        // (such as when a point is along deviding lines)
        return when (true) {
            northWest!!.insert(item) -> true
            northEast!!.insert(item) -> true
            southEast!!.insert(item) -> true
            southWest!!.insert(item) -> true
            else -> {
                // This should never happen. The point is contained in bounds, so at least one
                // QuadTree from above should have captured it.
                false
            }
        }
    }

    /**
     * The four children share this node's centre as a corner, and their other corners are
     * midpoints of its edges.
     */
    private fun subdivide() {
        // Create four children that will fully divide this QuadTree into four quadrants.

        val west = bounds.southwest.center(bounds.northwest)
        val north = bounds.northwest.center(bounds.northeast)

        val south = bounds.southwest.center(bounds.southeast)

        val east = bounds.southeast.center(bounds.northeast)

        southWest = QuadTree(bounds.southwest, bounds.center, depth + 1)
        southEast = QuadTree(south, east, depth + 1)
        northWest = QuadTree(west, north, depth + 1)
        northEast = QuadTree(bounds.center, bounds.northeast, depth + 1)

        // Re-insert any objects in this node here, to stick them in children if possible
        items.forEach { insert(it) }
        // Don't keep this node's items
        items.clear()
    }

    /**
     * Midpoint of the bounds spanned by the two points.
     */
    private fun LatLng.center(latLng: LatLng): LatLng {
        return LatLngBounds.builder()
                .include(this)
                .include(latLng)
                .build()
                .center
    }

    /**
     * Items are taken whole from every node that intersects the range, so some may lie just
     * outside it. Each level thins its own result, so children return lists that are already
     * reduced.
     */
    fun query(bounds: LatLngBounds, threshold: Double): List<StopItem> {

        // Automatically abort if the range does not collide with this quad
        if (!bounds.intersects(this.bounds))
            return emptyList()  // empty list

        val matches = ArrayList<StopItem>()

        northWest?.let { matches.addAll(it.query(bounds, threshold)) }
        northEast?.let { matches.addAll(it.query(bounds, threshold)) }
        southEast?.let { matches.addAll(it.query(bounds, threshold)) }
        southWest?.let { matches.addAll(it.query(bounds, threshold)) }

        // Add items that are contained by this bounds
        matches.addAll(items)

        // Sort all queried items; the last item in the list is kept and any items near it
        // are removed.
        matches.sort()

        val result = ArrayList<StopItem>()

        // While there are still items in our list, remove any items that are near the last
        // item in the list, using the zoom-dependent threshold.
        while (matches.isNotEmpty()) {
            // Add the last item in the list to the results
            val overlappingItem = matches.last()

            // Collect anything else in the list that is near the top item. Note that filter
            // returns a new list consisting only of items that are near the top item.
            val duplicateItems = matches.filter {
                isNear(overlappingItem, it, threshold)
            }

            // Removing from a list while iterating over it in a for loop is not allowed,
            // so instead we collect the items first and remove them afterwards.
            // Also remove the top item.
            matches.remove(overlappingItem)
            matches.removeAll(duplicateItems)

            // Remember this item
            result.add(overlappingItem)
        }

        return result
    }

    interface Node

    companion object {
        private const val MAX_DEPTH = 4
    }
}

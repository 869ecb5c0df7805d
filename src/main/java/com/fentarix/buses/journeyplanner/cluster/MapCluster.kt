package com.fentarix.buses.journeyplanner.cluster

/**
 * Holds the type of the items that the map groups into clusters.
 */
interface MapCluster {

    /**
     * An item that can be placed on the map and clustered.
     */
    interface MapItem
}

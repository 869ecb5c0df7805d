/*
 * Whether a journey search time is a departure time or an arrival time.
 */
package com.fentarix.buses.journeyplanner.selectroute

enum class DepartOrArrive {
    DEPART, ARRIVE
}

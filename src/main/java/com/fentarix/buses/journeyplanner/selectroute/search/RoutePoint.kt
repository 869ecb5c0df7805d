/*
 * Names the two ends of a route: its start and its end.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

enum class RoutePoint {
    START, END;
}

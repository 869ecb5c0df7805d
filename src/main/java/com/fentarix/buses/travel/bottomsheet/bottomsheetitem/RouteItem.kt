/*
 * Base for route rows, each of which states whether it starts, continues or ends the route.
 */
package com.fentarix.buses.travel.bottomsheet.bottomsheetitem

abstract class RouteItem(connection: RoutePosition) {
  enum class RoutePosition {
    START, MIDDLE, END;

    companion object {
      /**
       * lastIndex is checked before 0, so a one-item list gives END. For three items, indices 0, 1
       * and 2 give START, MIDDLE and END.
       */
      fun positionOf(itemIndex: Int, lastIndex: Int): RoutePosition = when (itemIndex) {
        lastIndex -> END
        0 -> START
        else -> MIDDLE
      }
    }
  }

  abstract val connection: RoutePosition
}

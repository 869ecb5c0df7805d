/*
 * Reported when the map container has zero width or height when the camera is fitted.
 */
package com.fentarix.buses.tickets.purchase

object MapContainerLayoutException : RuntimeException()

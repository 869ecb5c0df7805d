/*
 * Holds the three values that identify one cart ticket for selection and removal.
 */
package com.fentarix.buses.cart

data class CartTicketRemovalIdentifier(val dbId: Int, val ticketId: Int, val zoneId: Int?)

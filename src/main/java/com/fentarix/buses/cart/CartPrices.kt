package com.fentarix.buses.cart

// The discounted price wins over the regular one; an item without either counts as zero.
internal fun List<CartTicketItem>.getTotalPrice() = fold(0.0) { acc, ticket ->
    acc + ((ticket.promoPrice ?: ticket.price) ?: 0.0)
}

// Each cart item is one ticket.
internal fun ticketCount(items: List<CartTicketItem>) = items.size

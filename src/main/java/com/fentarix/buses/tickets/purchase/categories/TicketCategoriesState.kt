/*
 * Models the category screen as loading, failed, or loaded with its list items.
 */
package com.fentarix.buses.tickets.purchase.categories

sealed class TicketCategoriesState {
    object Loading : TicketCategoriesState()
    object Error : TicketCategoriesState()
    data class Success(val items: List<CategoryListItem>) : TicketCategoriesState()
}

package com.fentarix.data.ticket

/**
 * The Retrofit service that NetworkModule builds; its endpoint is that of [TicketsApi].
 */
interface TicketApi : TicketsApi

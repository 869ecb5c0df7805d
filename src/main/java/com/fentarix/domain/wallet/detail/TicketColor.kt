package com.fentarix.domain.wallet.detail

data class TicketColor(
    val colors: List<String>,
    val colorAngle: Int?
)

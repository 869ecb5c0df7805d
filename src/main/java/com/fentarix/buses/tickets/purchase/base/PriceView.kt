/*
 * Price badge for one ticket. bind formats the price and reports a tap on it to a
 * PriceSelectionListener with the ticket id. It is paired with PricePickerView, which becomes
 * visible once this badge is hidden.
 */
package com.fentarix.buses.tickets.purchase.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oxford.bus.R
import java.text.NumberFormat
import java.util.Locale

class PriceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val priceLayout: ViewGroup
    private val priceText: TextView

    init {
        inflate(context, R.layout.view_price_badge, this)

        priceLayout = findViewById(R.id.price_layout)
        priceText = findViewById(R.id.price)
    }

    fun bind(pricePickerInfo: PricePickerInfo, clickListener: PriceSelectionListener) {
        // The price badge is only shown while the ticket is not in the cart yet
        visibility = if (pricePickerInfo.totalQuantity <= 0) View.VISIBLE else View.INVISIBLE
        // Formatted as UK currency whatever the device locale, so 2.5 becomes £2.50.
        priceText.text = NumberFormat.getCurrencyInstance(Locale.UK).format(pricePickerInfo.price)
        // A new listener on each bind captures this PricePickerInfo, so a reused view reports the
        // ticket it last showed.
        priceLayout.setOnClickListener(PriceClickListener(clickListener, pricePickerInfo))
    }

    interface PriceSelectionListener {
        fun onPriceSelected(ticketId: Int)
    }

    private class PriceClickListener(
        private val listener: PriceSelectionListener,
        private val pricePickerInfo: PricePickerInfo
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            listener.onPriceSelected(pricePickerInfo.ticketId)
        }
    }
}

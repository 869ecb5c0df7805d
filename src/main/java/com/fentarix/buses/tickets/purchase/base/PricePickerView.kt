/*
 * Plus/minus quantity picker for one ticket. bind copies a PricePickerInfo into the view and
 * routes taps to a QuantityChangeListener with the ticket id. It is visible only once the ticket
 * is in the cart, which is the opposite of PriceView's badge.
 */
package com.fentarix.buses.tickets.purchase.base

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.oxford.bus.R

class PricePickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val quantityText: TextView
    private val plusContainer: ViewGroup
    private val minusContainer: ViewGroup

    var ticketId: Int? = null
        private set
    var quantity: Int = 0
        private set

    init {
        inflate(context, R.layout.view_quantity_picker, this)

        quantityText = findViewById(R.id.quantity)
        plusContainer = findViewById(R.id.plus_container)
        minusContainer = findViewById(R.id.minus_container)
    }

    fun bind(pricePickerInfo: PricePickerInfo, clickListener: QuantityChangeListener) {
        // INVISIBLE rather than GONE keeps the layout space, so the row does not shift when a
        // ticket is added.
        this.visibility = if (pricePickerInfo.totalQuantity > 0) View.VISIBLE else View.INVISIBLE
        ticketId = pricePickerInfo.ticketId
        // quantity keeps the full-price count while the text shows the total. For example, 3
        // tickets of which 2 are full price show "3", but quantity is 2.
        quantity = pricePickerInfo.nonDiscountedQuantity

        quantityText.text = pricePickerInfo.totalQuantity.toString()

        // Listeners are replaced on every bind, so a reused view reports its latest ticketId.
        plusContainer.setOnClickListener {
            ticketId?.let { clickListener.onPlus(it) }
        }
        minusContainer.setOnClickListener {
            ticketId?.let { clickListener.onMinus(it) }
        }
    }

    interface QuantityChangeListener {
        fun onMinus(ticketId: Int)
        fun onPlus(ticketId: Int)
    }
}

/*
 * Binds one payment method into a list row and keeps the last bound item's token, default flag and
 * removable flag on the holder for callers to read. The `selected` argument is separate from
 * item.isSelected: it tints the row and swaps the method icon for ic_selected, while
 * item.isSelected only drives the default marker. showProgress reveals a spinner that the next
 * bind hides again.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.fentarix.buses.paymentmethods.editpaymentmethods.PaymentMethodsItem
import com.oxford.bus.R

class PaymentMethodViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bind; as a lateinit property, reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var token: String
        private set

    var isDefault: Boolean = false
        private set

    var isRemovable: Boolean = false
        private set

    private val label: TextView = itemView.findViewById(R.id.label)
    private val icon: ImageView = itemView.findViewById(R.id.icon)
    private val defaultIcon: ImageView = itemView.findViewById(R.id.is_default)
    private val progress: View = itemView.findViewById(R.id.progress)

    fun showProgress() {
        progress.visibility = View.VISIBLE
    }

    fun bind(item: PaymentMethodsItem.MethodItem, selected: Boolean) {
        isDefault = item.isSelected
        isRemovable = item.isEnabled
        token = item.token
        label.text = item.label

        itemView.setBackgroundColor(
            if(selected)
                ContextCompat.getColor(itemView.context, R.color.whiteSmoke)
            else
                Color.WHITE
        )

        icon.setImageResource(
            if(selected)
                R.drawable.ic_selected
            else
                item.iconRes
        )

        defaultIcon.visibility =
                if (item.isSelected)
                    View.VISIBLE
                else
                    View.INVISIBLE
        progress.visibility = View.GONE
    }
}

/*
 * Bare view holder for the footer row of the payment methods list.
 */
package com.fentarix.buses.paymentmethods.editpaymentmethods.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

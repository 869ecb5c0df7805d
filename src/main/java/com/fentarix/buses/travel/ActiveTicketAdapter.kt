/*
 * Feeds ActiveTicket items into ActiveTicketView rows and forwards row clicks by wallet item id.
 * When an activated ticket differs from its previous version only in its time, the new time is
 * handed over as a change payload. onBindPayloads then refreshes just the countdown instead of
 * binding the whole row again.
 */
package com.fentarix.buses.travel

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.Equatable
import com.fentarix.buses.common.util.adapter.ComparableListAdapter
import com.oxford.bus.R
import org.threeten.bp.LocalDateTime

class ActiveTicketAdapter(
        context: Context,
        val clickListener: OnTicketClickListener,
) : ComparableListAdapter<ActiveTicketAdapter.ActiveTicketViewHolder, Equatable>(context) {

    override fun onBindViewHolder(holder: ActiveTicketViewHolder, position: Int) {
        val item = items[position]
        // Items that are not ActiveTicket are left unbound.
        if (item is ActiveTicket) {
            bindTicket(item, holder)
        }
    }

    override fun getItemChangePayload(oldItem: Equatable, newItem: Equatable): Any? {
        if (oldItem is ActiveTicket && newItem is ActiveTicket) {
            // Example: both versions activated, now 10:00:00 then 10:00:01, gives payload
            // 10:00:01. An inactive version has a null now, so a change in activation gets no
            // payload.
            if (oldItem.now != newItem.now && oldItem.isActivated && newItem.isActivated) {
                return newItem.now
            }
        }
        return null
    }

    override fun onBindPayloads(holder: ActiveTicketViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) return

        val item = items[position]
        if (item is ActiveTicket) {
            // Only the first payload is read and cast to LocalDateTime, which matches
            // getItemChangePayload returning either the new now or null.
            holder.updateCountdown(payloads[0] as LocalDateTime, item.expiryDate)
        }
    }

    private fun bindTicket(ticket: ActiveTicket, holder: ActiveTicketViewHolder) {
        holder.bind(ticket)
        // The listener is replaced on every full bind, so a recycled row reports the id of the
        // ticket it currently shows.
        holder.itemView.setOnClickListener {
            clickListener.onTicketClicked(ticket.walletItemId)
        }
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ActiveTicketViewHolder {
        val inflater = LayoutInflater.from(context)
        return ActiveTicketViewHolder(inflater.inflate(R.layout.item_active_ticket, parent, false))
    }

    interface OnTicketClickListener {
        fun onTicketClicked(walletItemId: Int)
    }

    class ActiveTicketViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val ticketView: ActiveTicketView = itemView.findViewById(R.id.ticket_view)

        fun bind(availableTicket: ActiveTicket) {
            ticketView.setTicket(availableTicket)
        }

        fun updateCountdown(now: LocalDateTime, expiryDate: LocalDateTime) {
            ticketView.refreshCountdown(now, expiryDate)
        }
    }

}

/*
 * Hosts the ticket categories screen: createIntent stores an optional journey id as an extra, and
 * onCreate reads it back and places the categories fragment in the container.
 */
package com.fentarix.buses.tickets.purchase.categories

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TicketCategoriesActivity: BaseActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_container)

    // A missing or null extra reads as -1 and is turned back into null here, so a real id of -1
    // also becomes null.
    val journeyId = intent.getIntExtra(ARG_JOURNEY_ID, -1)

    // On recreation the fragment manager restores the existing fragment, so adding it again would
    // stack a second copy.
    if (savedInstanceState == null) {
      supportFragmentManager.beginTransaction().apply {
        val fragment =
          TicketCategoriesFragment.newInstance(journeyId = if (journeyId == -1) null else journeyId)
        replace(R.id.fragment_container, fragment, "TicketCategoriesFragment")
        commit()
      }
    }
  }

  companion object {
    private const val ARG_JOURNEY_ID = "journeyId"

    fun createIntent(context: Context, journeyId: Int? = null) =
      Intent(context, TicketCategoriesActivity::class.java).apply {
        putExtra(ARG_JOURNEY_ID, journeyId)
      }
  }
}

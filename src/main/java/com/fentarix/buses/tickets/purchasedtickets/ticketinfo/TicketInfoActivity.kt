package com.fentarix.buses.tickets.purchasedtickets.ticketinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.fentarix.buses.common.base.BaseActivity
import com.oxford.bus.R

class TicketInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)

        val param = intent.getParcelableExtra<TicketInfoParameter>(EXTRA_PARAM)!!

        supportFragmentManager
            .beginTransaction()
            .replace(
                R.id.fragment_container,
                TicketInfoFragment.createInstance(param),
                "TicketInfoFragment")
            .commit()
    }

    /**
     * Back closes the whole activity at once, so the hosted fragment and any back stack entries go
     * with it.
     */
    override fun onBackPressed() {
        finish()
    }

    companion object {
        private const val EXTRA_PARAM = "parameter"

        fun createIntent(context: Context, parameter: TicketInfoParameter): Intent {
            val intent = Intent(context, TicketInfoActivity::class.java)
            intent.putExtra(EXTRA_PARAM, parameter)
            return intent
        }
    }
}

/*
 * Lets the user pick a bus operator from a list built from BusOperator.opcos, and returns the
 * chosen code to the caller with RESULT_OK in the selected_opco extra. When launched with
 * remove_navigation set, it hides the toolbar's navigation icon and ignores back and up, so
 * neither closes it.
 */
package com.fentarix.buses.signin.selectopco

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.PreferencesStore
import com.oxford.bus.R
import javax.inject.Inject

class SelectOpCoActivity : BaseActivity(), OpcoListAdapter.OnOpcoSelectedListener {

    private val opcoList: RecyclerView by bindView(R.id.opco_list)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentNavigation(R.color.selectOpcoBackground, R.color.selectOpcoBackground)

        setContentView(R.layout.activity_select_opco)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)!!

        if (intent.getBooleanExtra("remove_navigation", false)) {
            toolbar.navigationIcon = null
        } else {
            setupToolbar(toolbar)
        }

        val adapter = OpcoListAdapter(this, this)

        opcoList.adapter = adapter

        val items = BusOperator.opcos.map { createItem(it) }
        adapter.storeItems(items)
    }

    /**
     * Read by createItem during onCreate, so it must be injected before then, or the unset
     * lateinit throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appPreferences: PreferencesStore

    override fun onBackPressed() {
        if (intent.getBooleanExtra("remove_navigation", false)) {
            // Do nothing
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Up goes through onBackPressed, so the remove_navigation rule applies to it as well.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onOpcoSelected(code: String) {
        // The code is the one passed from the tapped row, for example BusOperator.C2R_UNIBUS.code.
        setResult(Activity.RESULT_OK, Intent().putExtra("selected_opco", code))
        finish()
    }

    private fun createItem(busOperator: BusOperator): OpcoListItem {
        return OpcoListItem(
            code = busOperator.code,
            name = busOperator.displayName,
            logoId = logoResIds[busOperator.code],
            selected = appPreferences.opco?.code == busOperator.code
        )
    }

    /**
     * An operator missing from this map gets a null logoId, so bind sets no logo for it. As a
     * property initializer, the map is ready before onCreate runs.
     */
    private val logoResIds = mapOf(
        BusOperator.C2R_BLUESTAR.code to R.drawable.ic_bluestar,
        BusOperator.C2R_MORE.code to R.drawable.ic_more,
        BusOperator.C2R_SALISBURY.code to R.drawable.ic_salisbury_reds,
        BusOperator.C2R_SOUTHERN_VECTIS.code to R.drawable.ic_southern_vectis,
        BusOperator.C2R_SWINDON.code to R.drawable.ic_swindon,
        BusOperator.C2R_UNIBUS.code to R.drawable.ic_unibus,
        BusOperator.C2R_UNILINK.code to R.drawable.ic_unilink
    )

    companion object {
        internal fun createIntent(context: Context) = Intent(context, SelectOpCoActivity::class.java)

        internal fun createIntentWithoutNavigation(context: Context) =
            Intent(context, SelectOpCoActivity::class.java).putExtra("remove_navigation", true)
    }
}

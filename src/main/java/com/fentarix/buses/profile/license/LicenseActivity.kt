/*
 * Shows the app's attribution list, read from the XML resource passed to AttributionAdapter, in a
 * vertical RecyclerView. Both the toolbar's navigation icon and the home menu item leave the
 * screen, through back handling and finish() respectively.
 */
package com.fentarix.buses.profile.license

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.util.AttributionAdapter
import com.oxford.bus.R

class LicenseActivity : BaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent = Intent(context, LicenseActivity::class.java)
    }

    private val toolbar: Toolbar by findView(R.id.toolbar)
    private val recyclerView: RecyclerView by findView(R.id.recycler_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_license)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter gets the XML resource id and the activity context, and the resource supplies
        // the rows.
        recyclerView.adapter = AttributionAdapter(this, R.xml.attributions)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the adapter on destroy means the RecyclerView no longer refers to it once the
        // activity is gone.
        recyclerView.adapter = null
    }

    /**
     * The item can be null; a null id misses the home branch and goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when (item?.itemId) {
                android.R.id.home -> {
                    finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
}

/*
 * Shows the licence text held in the injected InitDataPreferences as HTML in a WebView, and logs
 * an analytics event each time the screen is created. Navigation mirrors the attribution screen:
 * the toolbar icon triggers back handling, and the home menu item calls finish().
 */
package com.fentarix.buses.profile.license

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseActivity
import com.fentarix.buses.common.extension.findView
import com.fentarix.domain.common.InitDataPreferences
import com.oxford.bus.R
import javax.inject.Inject

class OpCoLicensesActivity : BaseActivity() {

    private val toolbar: Toolbar by findView(R.id.toolbar)
    private val webView: WebView by findView(R.id.about_app_webview)

    /**
     * This lateinit field must be injected before onCreate reads licenses; otherwise that read
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var remotePreferences: InitDataPreferences

    companion object {
        fun createIntent(context: Context): Intent =
                Intent(context, OpCoLicensesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_opco_license)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        // When licenses is null, nothing is loaded and the WebView stays empty.
        remotePreferences.licenses?.let { licences ->
            webView.loadData(licences, "text/html", "UTF-8")
        }
        // This runs on every onCreate, so recreating the activity, for example on rotation, logs
        // the event again.
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_LICENSES_SHOW)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean =
            when (item?.itemId) {
                android.R.id.home -> {
                    finish()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }
}

/*
 * Shows terms and conditions HTML in a WebView on a screen with a toolbar. The HTML string comes
 * from the shared view model's getMarketingUrl and is loaded once the host activity has been
 * created, and analytics records each creation of the fragment.
 */
package com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext

import android.os.Bundle
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsViewModel
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R

class TermsAndConditionsTextFragment : ViewModelFragment<TermsAndConditionsViewModel>() {

    @LayoutRes
    override val layoutId = R.layout.fragment_terms_and_conditions_webview

    override val viewModelClass = TermsAndConditionsViewModel::class.java

    private val webView: WebView by bindView(R.id.terms_and_conditions_webview)

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val rootView: ViewGroup by bindView(R.id.root)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val web = viewModel.getMarketingUrl()
        // A null or empty string gives no page content and shows a long snackbar telling the user
        // there is no URL.
        if (web != null && web.isNotEmpty()) {
            webView.loadData(web, "text/html", "UTF-8")
        } else {
            Snackbar.make(
                rootView, getString(R.string.terms_and_conditions_error_no_url),
                Snackbar.LENGTH_LONG
            ).show()
        }
        webView.loadData(if (TextUtils.isEmpty(web)) "" else web!!, "text/html", "UTF-8")
        // The navigation icon uses the activity's back handling, so it behaves like the system
        // back key.
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logged in onCreate, so it fires for each fragment instance created, including recreation
        // after a configuration change.
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_TERMS_AND_CONDITIONS_SHOW)

    }

    companion object
}

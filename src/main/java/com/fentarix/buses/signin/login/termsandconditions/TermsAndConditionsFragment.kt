/*
 * Final sign-up step: the user accepts the terms, can open the terms and privacy policy through
 * links, and then submits the registration details that arrived as extras on the hosting
 * activity's intent, under the companion's keys. The fragment only wires views to the view model.
 * Taps go out through signUp and the switch flag, and results come back through four LiveData
 * streams observed in onActivityCreated. On a successful sign-up it starts the activation screen
 * with request code 1. When that screen returns, the fragment marks its activity RESULT_OK and
 * finishes it.
 */
package com.fentarix.buses.signin.login.termsandconditions

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.anchorToBottom
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.util.SpannableBuilder
import com.fentarix.buses.common.util.openCustomTab
import com.fentarix.buses.signin.login.activateaccount.ActivateAccountActivity
import com.fentarix.buses.signin.login.termsandconditions.termsandconditionstext.TermsAndConditionsTextActivity
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.switchmaterial.SwitchMaterial
import com.oxford.bus.R

class TermsAndConditionsFragment : ViewModelFragment<TermsAndConditionsViewModel>() {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val termsSwitch: SwitchMaterial by bindView(R.id.terms_switch)
    private val continueButton: Button by bindView(R.id.continue_button)
    private val linkText: TextView by bindView(R.id.link_text)
    private val loadingView: View by bindView(R.id.loading_view)

    /**
     * These lazy reads all run on the first continue tap. A missing string extra, or a null
     * activity for any of the seven, makes the !! throw a NullPointerException at that moment
     * rather than at startup.
     */
    private val email: String by lazy { activity?.intent?.getStringExtra(EMAIL_PARAMETER)!! }
    private val password: String by lazy { activity?.intent?.getStringExtra(PASSWORD_PARAMETER)!! }
    private val firstName: String by lazy { activity?.intent?.getStringExtra(FIRSTNAME_PARAMETER)!! }
    private val lastName: String by lazy { activity?.intent?.getStringExtra(LASTNAME_PARAMETER)!! }
    private val isMarketingNewsAccepted: Boolean by lazy { activity?.intent?.getBooleanExtra(MARKETING_NEWS_PARAMETER, false)!! }
    private val isServiceUpdates: Boolean by lazy { activity?.intent?.getBooleanExtra(SERVICE_UPDATES_PARAMETER, false)!! }
    private val isOverSixteen: Boolean by lazy { activity?.intent?.getBooleanExtra(OVER_SIXTEEN_PARAMETER, false)!! }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }


        // Without this movement method, the clickable link spans would be drawn but would not
        // respond to taps.
        linkText.movementMethod = LinkMovementMethod.getInstance()
        linkText.setText(
            SpannableBuilder(getString(R.string.terms_and_conditions_text_links))
                .addLink(
                    getString(R.string.terms_and_conditions),
                    Color.RED,
                    object : SpannableBuilder.ClickListener {
                        override fun onClick() {
                            // The terms link always opens the in-app text screen and never uses a
                            // URL.
                            startActivity(TermsAndConditionsTextActivity.createIntent(requireContext()))
                        }
                    })
                .addLink(
                    getString(R.string.privacy_policy),
                    Color.RED,
                    object : SpannableBuilder.ClickListener {
                        override fun onClick() {
                            // Prefer the external URL, then the in-app page, else report the missing link
                            viewModel.privacyPolicyUrl?.let {
                                requireContext().openCustomTab(it)
                            } ?: viewModel.termsUrl?.let {
                                startActivity(
                                    PrivacyPolicyActivity.createIntent(requireContext(), it)
                                )
                            } ?: SnackbarFactory.make(
                                toolbar,
                                R.string.privacy_policy_error_no_url,
                                Snackbar.LENGTH_SHORT
                            ).show()
                        }
                    })
                .spannable)

        // The switch only records the choice on the view model. The continue button stays enabled
        // either way, so the dialog below depends on termsState emissions.
        termsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.hasCheckedTermsAndConditions = isChecked
        }

        // An emission whose flag is false shows the error dialog. An emission with the flag true
        // does nothing here.
        viewModel.termsState.observe(this, Observer {
            if (!it.hasCheckedTermsAndConditions) {
                AlertDialog.Builder(requireContext())
                    .setTitle(R.string.common_label_error)
                    .setMessage(getString(R.string.terms_and_conditions_error_dialog_text))
                    .setPositiveButton(R.string.common_label_ok, DismissDialogListener)
                    .show()
            }
        })

        viewModel.loading.observe(this, Observer {
            // The toolbar and loading view swap visibility. When loading is true the toolbar is
            // GONE and the loading view VISIBLE, and when it is false the reverse.
            toolbar.visibility = if (!it) View.VISIBLE else View.GONE
            loadingView.visibility = if (!it) View.GONE else View.VISIBLE
        })

        viewModel.signUpSucceeded.observe(this, Observer {
            // False emissions are ignored. Request code 1 must match the check in
            // onActivityResult.
            if (it) {
                startActivityForResult(
                    ActivateAccountActivity.createIntent(requireContext(), email), 1
                )
            }
        })

        viewModel.errorEvents.observe(this, Observer {
            // A non-null message from getErrorMessage goes into a dialog. A null one falls back to
            // a generic snackbar anchored to the bottom. In both cases the error is logged with
            // that message, which may be null.
            val message = it.getErrorMessage()
            message?.let { errorMessage ->
                AlertDialog.Builder(requireContext())
                    .setMessage(errorMessage)
                    .setPositiveButton(getString(R.string.common_label_ok), DismissDialogListener)
                    .show()
            } ?: SnackbarFactory.make(toolbar, R.string.error_text_generic).also { it.anchorToBottom() }.show()
            AnalyticsLogger.logEventError(
                AnalyticsEvent.CREATE_ACCOUNT_ERROR,
                message
            )
        })

        continueButton.setOnClickListener {
            // All seven values go to the view model in this fixed order, read from the intent on
            // first use.
            viewModel.signUp(
                email,
                password,
                firstName,
                lastName,
                isMarketingNewsAccepted,
                isServiceUpdates,
                isOverSixteen
            )
        }

        // Logged on every onActivityCreated call, so also again after the fragment is recreated.
        AnalyticsLogger.logEvent(
            AnalyticsEvent.CREATE_ACCOUNT_TERMS_AGREEMENT
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the request code is checked. Any result from the activation screen, including a
        // cancel, leads to RESULT_OK and finishing the activity.
        if (requestCode == 1) {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Callers must put extras under these keys on the intent of the activity hosting this
     * fragment. The fragment reads them from that intent, not from fragment arguments.
     */
    companion object {
        const val EMAIL_PARAMETER = "email_parameter"
        const val PASSWORD_PARAMETER = "password_parameter"
        const val FIRSTNAME_PARAMETER = "firstname_parameter"
        const val LASTNAME_PARAMETER = "lastname_parameter"
        const val MARKETING_NEWS_PARAMETER = "marketing_news_parameter"
        const val SERVICE_UPDATES_PARAMETER = "service_updates_parameter"
        const val OVER_SIXTEEN_PARAMETER = "over_sixteen_parameter"
    }

    override val layoutId = R.layout.fragment_terms_and_conditions

    override val viewModelClass = TermsAndConditionsViewModel::class.java
}

/**
 * A single stateless instance serves as the OK handler for both dialogs. Being a top-level object,
 * it holds no reference to the fragment.
 */
private object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}

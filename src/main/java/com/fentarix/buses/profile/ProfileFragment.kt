/*
 * Shows the profile screen and turns view-model state and one-shot events into view changes,
 * dialogs and activity launches. onActivityCreated sets up every observer and click listener once
 * the view exists, so the bound views it touches are ready. ProfileStateObserver redraws the
 * screen from each ProfileViewState: it switches between the logged-in and logged-out widgets and
 * rebuilds the Twitter and login/logout listeners with the current values. An operator chosen on
 * the selection screen comes back through onActivityResult into viewModel.changeOpco, and
 * opcoChangeLiveData then updates the label and the bus-checker links. Stateless dialog listeners
 * are shared as single companion instances.
 */
package com.fentarix.buses.profile

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.BaseApplication
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.base.isMultiOpCo
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.LoadingView
import com.fentarix.buses.common.util.openCustomTab
import com.fentarix.buses.paymentmethods.editpaymentmethods.EditPaymentMethodsActivity
import com.fentarix.buses.profile.about.AboutAppActivity
import com.fentarix.buses.profile.contactus.ContactUsActivity
import com.fentarix.buses.profile.engineeringmode.EngineeringModeActivity
import com.fentarix.buses.profile.myaccount.MyAccountActivity
import com.fentarix.buses.profile.myplaces.MyPlacesActivity
import com.fentarix.buses.signin.login.SigninActivity
import com.fentarix.buses.signin.selectopco.SelectOpCoActivity
import com.fentarix.domain.common.BusOperator
import com.fentarix.domain.common.BusRouteUrls
import com.oxford.bus.R

class ProfileFragment : ViewModelFragment<ProfileViewModel>() {

    override val layoutId: Int = R.layout.fragment_profile

    override val viewModelClass: Class<ProfileViewModel> = ProfileViewModel::class.java

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and is not added twice if the view is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // ProfileStateObserver keeps a reference to this fragment and writes straight into its
        // views on each state change.
        viewModel.opco.observe(viewLifecycleOwner, ProfileStateObserver(this))
        // A failed logout shows a one-button alert. Its OK listener does nothing, because
        // AlertDialog dismisses itself after a button click.
        viewModel.logoutErrorEvent.observe(viewLifecycleOwner, {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.profile_logout_error_title)
            builder.setMessage(R.string.profile_logout_error_message)
            builder.setPositiveButton(R.string.common_label_ok, NoOpDialogListener.instance)
            builder.show()
        })
        // The account screen opens only when this event fires. The my-account button does not
        // start it directly; it calls onProfileBlocked instead.
        viewModel.blockedEvent.observe(viewLifecycleOwner, {
            startActivity(Intent(requireContext(), MyAccountActivity::class.java))
        })
        // Like the account screen, payment methods open only from this event, and the
        // payment-methods button calls onLogoutBlocked.
        viewModel.logoutBlockedEvent.observe(viewLifecycleOwner, {
            startActivity(EditPaymentMethodsActivity.createIntent(requireContext()))
            AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_PAYMENT_METHODS_SHOW)
        })
        viewModel.messageEvent.observe(viewLifecycleOwner, {
            showBlockedDialog(it)
        })

        // If getErrorMessage gives null, the generic error text is shown instead, in a snackbar
        // attached to root.
        viewModel.errorEvent.observe(viewLifecycleOwner, {
            SnackbarFactory.make(root, it.getErrorMessage() ?: getString(R.string.error_text_generic))
                    .show()
        })

        // This is launched for a result with ACTIVITY_RESULT_LOGIN_ACCOUNT, but onActivityResult
        // below reacts only to the operator-selection code.
        createAccountButton.setOnClickListener {
            startActivityForResult(SigninActivity.createCreateAccountIntent(requireContext()), ACTIVITY_RESULT_LOGIN_ACCOUNT)
            AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_CREATE_ACCOUNT_SHOW)
        }
        myAccountButton.setOnClickListener {
            viewModel.onProfileBlocked()
        }
        myPlacesButton.setOnClickListener {
            startActivity(MyPlacesActivity.createIntent(requireContext()))
        }
        paymentMethodsButton.setOnClickListener {
            viewModel.onLogoutBlocked()
        }
        contactUsButton.setOnClickListener {
            startActivity(Intent(requireContext(), ContactUsActivity::class.java))
        }
        aboutAppButton.setOnClickListener {
            startActivity(Intent(requireContext(), AboutAppActivity::class.java))
        }
        // Each operator change updates the label and binds the bus-checker links again, so its
        // click handler uses the URLs of the operator shown most recently.
        viewModel.opcoChangeLiveData.observe(viewLifecycleOwner, Observer { opco ->
            changeOpcoLabel.setText(opco.displayName)
            bindOpcoLinks(opco)
        })

        // The change-operator entry is shown only for a multi-operator app. Its click listener
        // below is set either way.
        if (BaseApplication.isMultiOpCo()) {
            changeOpcoButton.visibility = android.view.View.VISIBLE
        } else {
            changeOpcoButton.visibility = android.view.View.GONE
        }

        changeOpcoButton.setOnClickListener {
            startActivityForResult(SelectOpCoActivity.createIntent(requireContext()), ACTIVITY_RESULT_BACK_FROM_OPCO_SELECTION)
        }
        engineeringModeButton.setOnClickListener {
            startActivity(Intent(requireContext(), EngineeringModeActivity::class.java))
        }
    }

    /**
     * This acts only when operator selection returns RESULT_OK with data. The "selected_opco"
     * extra is mapped through BusOperator.fromCode, and a missing extra or a code that maps to
     * null leaves the operator unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == ACTIVITY_RESULT_BACK_FROM_OPCO_SELECTION && resultCode == Activity.RESULT_OK && data != null) {
            data.getStringExtra("selected_opco")?.let {
                BusOperator.fromCode(it)?.let { opco -> viewModel.changeOpco(opco) }
            }
        }
    }

    /**
     * Views are bound with the bindView delegate and are read from lifecycle callbacks, observers
     * and listeners that run after the view is created.
     */
    private val root: View by bindView(R.id.root)

    private val loginLogoutButton: TextView by bindView(R.id.login_logout_button)

    private val profileTitle: View by bindView(R.id.profile_title)

    private val userPicture: View by bindView(R.id.user_picture)

    private val userName: TextView by bindView(R.id.user_name)

    private val userEmail: TextView by bindView(R.id.user_email)

    private val createAccountButton: TextView by bindView(R.id.create_account)

    private val myAccountButton: TextView by bindView(R.id.my_account)

    private val myPlacesButton: TextView by bindView(R.id.my_places)

    private val paymentMethodsButton: TextView by bindView(R.id.payment_methods)

    private val contactUsButton: TextView by bindView(R.id.contact_us)

    private val twitterButton: TextView by bindView(R.id.twitter)

    private val aboutAppButton: TextView by bindView(R.id.about_app)

    /**
     * This is visible only while the current operator has at least one search URL; bindOpcoLinks
     * sets both its visibility and its listener.
     */
    private val busyBusChecker: TextView by bindView(R.id.busy_bus_checker)

    /**
     * It is hidden in onViewCreated. The listener attached in onActivityCreated stays set, but the
     * button is not shown.
     */
    private val engineeringModeButton: TextView by bindView(R.id.engineering_mode)

    /**
     * This view is shared by logout progress and operator-change progress. Both blocks in
     * ProfileStateObserver write its visibility, and the later one wins.
     */
    private val loadingView: LoadingView by bindView(R.id.loading_view)

    private val changeOpcoButton: View by bindView(R.id.change_opco)

    private val changeOpcoLabel: TextView by bindView(R.id.change_opco_label)

    /**
     * This runs on every resume and does nothing when the fragment has no activity.
     */
    override fun onResume() {
        super.onResume()
        activity?.let {
            it.setTransparentNavigation(R.color.white, R.color.white)
        }
    }

    /**
     * Used for the OK button of the logout-error alert. The dialog closes itself after the click,
     * so nothing is needed here.
     */
    private class NoOpDialogListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            // Deliberately does nothing.
        }

        companion object {
            val instance = NoOpDialogListener()
        }
    }

    /**
     * Used for the OK button of the blocked dialog, where it dismisses the dialog explicitly.
     */
    private class DismissDialogListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface?, which: Int) {
            dialog?.dismiss()
        }

        companion object {
            val instance = DismissDialogListener()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        engineeringModeButton.visibility = android.view.View.GONE
    }

    /**
     * searchUrlsFor yields label-to-URL pairs. With none the entry is hidden, with one the URL
     * opens directly, and with more a picker of the labels appears.
     */
    private fun bindOpcoLinks(opco: BusOperator) {
        val urls = BusRouteUrls.searchUrlsFor(opco)
        busyBusChecker.visibility = urls.isNotEmpty().toVisibility()
        busyBusChecker.setOnClickListener {
            if (urls.size == 1) {
                requireContext().openCustomTab(urls.values.first())
            } else if (urls.size > 1) {
                val builder = AlertDialog.Builder(requireContext())
                builder.setTitle(getString(R.string.profile_busy_buys_title))
                // The picked position indexes the values in the same iteration order as the keys.
                // For labels [A, B], tapping position 1 opens B's URL.
                builder.setItems(urls.keys.toTypedArray()) { _, position ->
                    requireContext().openCustomTab(urls.values.toList()[position])
                }
                builder.create().show()
            } else if (urls.isEmpty()) {
                Toast.makeText(requireContext(), "This operator does not support this feature yet", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A null messageResId falls back to profile_blocked_dialog_message. The title and the OK
     * button are always the same.
     */
    private fun showBlockedDialog(@StringRes messageResId: Int?) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.navigation_blocked_dialog_title))
        builder.setMessage(messageResId ?: R.string.profile_blocked_dialog_message)
        builder.setPositiveButton(getString(R.string.common_label_ok), DismissDialogListener.instance)
        builder.show()
    }

    /**
     * Holds no state apart from the fragment. Each onChanged sets every view it manages, so the
     * screen reflects only the latest ProfileViewState.
     */
    class ProfileStateObserver(private val fragment: ProfileFragment) : Observer<ProfileViewState> {

        override fun onChanged(state: ProfileViewState) {
            val user = state.user
            // loggedInOut is true exactly when state.user is non-null. It chooses between the
            // logged-in set of widgets and the logged-out set.
            val loggedInOut = user != null
            fragment.apply {
                // Name and email are written only when a user exists. When logged out they keep
                // their old text, but they are hidden below.
                user?.let {
                    userName.text = "${it.firstName} ${it.surname}"
                    userEmail.text = it.email
                }

                val twitterHandle = state.twitterFeed
                // The button is shown only for a non-null, non-empty handle, and the listener
                // checks the same condition again before opening anything.
                twitterButton.visibility = if (twitterHandle != null && twitterHandle.isNotEmpty()) View.VISIBLE else View.GONE
                // A new listener is made for each state, so it holds the handle from that state.
                twitterButton.setOnClickListener(TwitterClickListener(twitterHandle, this@ProfileStateObserver))

                profileTitle.visibility = if (!loggedInOut) View.VISIBLE else View.GONE
                createAccountButton.visibility = if (!loggedInOut) View.VISIBLE else View.GONE

                userPicture.visibility = if (loggedInOut) View.VISIBLE else View.GONE
                userName.visibility = if (loggedInOut) View.VISIBLE else View.GONE
                userEmail.visibility = if (loggedInOut) View.VISIBLE else View.GONE
                myAccountButton.visibility = if (loggedInOut) View.VISIBLE else View.GONE
                paymentMethodsButton.visibility = if (loggedInOut) View.VISIBLE else View.GONE
                // This depends only on journeyPlanner, not on whether a user is logged in.
                myPlacesButton.visibility = if (state.journeyPlanner) View.VISIBLE else View.GONE

                val loginLogoutLabel = requireContext().getString(if (loggedInOut) R.string.profile_label_log_out else R.string.profile_label_log_in)
                loginLogoutButton.text = loginLogoutLabel
                // The listener holds loggedInOut from this state, so a tap acts on the state that
                // was drawn last.
                loginLogoutButton.setOnClickListener(LogInOutClickListener(loggedInOut, this@ProfileStateObserver))


                // While logging out, the loading view shows the logging-out text; otherwise it is
                // hidden.
                if (state.isLoggingOut) {
                    val loggingOutStr = getString(R.string.profile_logging_out)
                    loadingView.setLoadingText(loggingOutStr)
                    loadingView.visibility = View.VISIBLE
                } else {
                    loadingView.visibility = View.GONE
                }
            }

            // NoChange shows the changing-operator text on the loading view, and OpcoDisplayName
            // writes its name into the label. This runs after the logout block, so for NoChange
            // the loading view ends up visible whatever isLoggingOut was.
            when (val change = state.opcoChange) {
                ProfileViewState.OpCoChange.NoChange -> {
                    fragment.apply {
                        val changingOpCoStr = getString(R.string.profile_changing_opco)
                        loadingView.setLoadingText(changingOpCoStr)
                        loadingView.visibility = View.VISIBLE
                    }
                }
                is ProfileViewState.OpCoChange.OpcoDisplayName -> {
                    fragment.changeOpcoLabel.text = change.name
                }
            }
        }

        /**
         * Opens the handle's Twitter page in a custom tab and logs the service-information event.
         * A null or empty handle makes the tap do nothing.
         */
        private class TwitterClickListener(private val handle: String?, private val observer: ProfileStateObserver) : View.OnClickListener {

            override fun onClick(v: View?) {
                if (handle != null && handle.isNotEmpty()) {
                    observer.fragment.requireContext().openCustomTab("https://twitter.com/${handle}")
                    AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_SERVICE_INFORMATION_SHOW)
                }
            }
        }

        /**
         * When logged in, a tap asks for confirmation before logging out. When logged out, it
         * opens sign-in and logs the login event.
         */
        private class LogInOutClickListener(private val loggedIn: Boolean, private val observer: ProfileStateObserver) : View.OnClickListener {

            override fun onClick(v: View?) {
                if (loggedIn) {
                    val builder = AlertDialog.Builder(observer.fragment.requireContext())
                    builder.setTitle(R.string.profile_label_log_out)
                    builder.setMessage(R.string.profile_log_out_text)
                    // Cancel closes the dialog and logs the cancel event through the shared
                    // LogoutCancelListener.
                    builder.setNegativeButton(R.string.cancel, LogoutCancelListener.instance)
                    // OK dismisses the dialog before requestLogout, so progress then shows on the
                    // loading view driven by isLoggingOut.
                    builder.setPositiveButton(R.string.common_label_ok) { dialog, _ ->
                        dialog.dismiss()
                        observer.fragment.viewModel.requestLogout()
                    }
                    builder.show()
                } else {
                    observer.fragment.startActivity(SigninActivity.createLoginIntent(observer.fragment.requireContext()))
                    AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_LOGIN_SHOW)
                }
            }
        }
    }

    companion object {

        /**
         * Request codes passed to startActivityForResult. They must differ so that
         * onActivityResult can tell the results apart.
         */
        private const val ACTIVITY_RESULT_LOGIN_ACCOUNT = 1

        private const val ACTIVITY_RESULT_BACK_FROM_OPCO_SELECTION = 2
    }
}

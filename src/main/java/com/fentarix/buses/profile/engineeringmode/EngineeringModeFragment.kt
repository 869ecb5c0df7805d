/*
 * Shows an engineering screen whose switches turn feature overrides on and off through the view
 * model, with dialogs to pick a bus operator and a backend environment. Switches are first filled
 * from the view model, and only then are listeners attached that write each change back. LiveData
 * observers update the operator and backend labels and close whichever dialog is open. A shared
 * loading dialog is shown while an operator change runs, and error events show a snackbar. Each
 * dialog is kept in a field, so opening it again dismisses the earlier one.
 */
package com.fentarix.buses.profile.engineeringmode

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.domain.common.BusOperator
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import app.build.di.Environment

class EngineeringModeFragment : ViewModelFragment<EngineeringModeViewModel>() {

    override val layoutId: Int = R.layout.fragment_engineering_mode
    override val viewModelClass = EngineeringModeViewModel::class.java

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val promoSwitch: SwitchCompat by bindView(R.id.promo)
    private val rtiSwitch: SwitchCompat by bindView(R.id.rti)
    private val busBearingSwitch: SwitchCompat by bindView(R.id.bus_bearing)
    private val payPalSwitch: SwitchCompat by bindView(R.id.paypal)
    private val googlePaySwitch: SwitchCompat by bindView(R.id.google_pay)
    private val visaCheckoutSwitch: SwitchCompat by bindView(R.id.visa_checkout)
    private val sandboxModeSwitch: SwitchCompat by bindView(R.id.sandbox)
    private val mockResponsesSwitch: SwitchCompat by bindView(R.id.mock_responses)
    private val buyTicketsFromJourneyPlanner: SwitchCompat by bindView(R.id.tickets_from_journey_planner)
    private val invalidateQRCodesSwitch: View by bindView(R.id.invalidate_qr_codes)
    private val resetButton: View by bindView(R.id.reset_button)
    private val changeOpco: View by bindView(R.id.change_opco)
    private val changeOpcoCurrent: TextView by bindView(R.id.change_opco_current)
    private val resetOnboarding: View by bindView(R.id.reset_onboarding)
    private val resetWhatsNew: View by bindView(R.id.reset_whats_new)
    private val changeEnvironmentView by bindView<View>(R.id.engineering_change_backend)
    private val selectedEnvironmentView by bindView<TextView>(R.id.engineering_backend_selected)

    /**
     * Holds the last operator dialog so that reopening it dismisses the old one and the
     * selected-operator observer can close it once a choice lands.
     */
    private var opcoDialog: AlertDialog? = null
    private var backendDialog: AlertDialog? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // States are set before listeners are attached, so filling the switches from stored values
        // does not call the override setters.
        updateSwitchStates()
        attachSwitchListeners()

        // Reset button logic
        resetButton.setOnClickListener {
            // Listeners are detached while the reset values are written, so the isChecked changes
            // from updateSwitchStates do not write overrides back for the switches that
            // clearSwitchListeners covers; they are attached again afterwards.
            clearSwitchListeners()
            viewModel.resetAllOverrides()
            updateSwitchStates()
            attachSwitchListeners()
        }

        // This view is used as a plain clickable row, so a click triggers the invalidation and no
        // checked state is read.
        invalidateQRCodesSwitch.setOnClickListener {
            viewModel.invalidateQrCodes()
        }

        changeOpco.setOnClickListener { showOpcoDialog() }
        resetOnboarding.setOnClickListener { viewModel.resetOnboardingSeen() }
        resetWhatsNew.setOnClickListener { viewModel.resetWhatsNewSeen() }
        changeEnvironmentView.setOnClickListener { showBackendDialog() }

        // Created once and shown or dismissed by LoadingObserver as opcoChangeInProgressLiveData
        // turns true or false.
        val loadingDialog = AlertDialog.Builder(requireContext()).setTitle("Loading").setMessage("Setting new opco...").create()

        viewModel.getSelectedOpcoLiveData().observe(this, Observer {
            // A new selected operator closes the picker, because the picker's own click handler
            // only asks for the change and leaves the dialog open.
            opcoDialog?.dismiss()
            changeOpcoCurrent.text = it?.displayName
        })

        // LoadingObserver casts each value to Boolean, so true shows loadingDialog and false
        // dismisses it.
        viewModel.getOpcoChangeInProgressLiveData().observe(this, LoadingObserver(loadingDialog))
        viewModel.getBaseUrlLiveData().observe(this, Observer {
            // Closes the backend picker, which becomes non-cancelable after a choice, once the new
            // base URL is published.
            backendDialog?.dismiss()
            selectedEnvironmentView.text = it
        })
        // Every error event shows the same generic message; the event's content is not read.
        viewModel.getErrorEvent().observe(this, Observer { SnackbarFactory.make(toolbar, R.string.error_text_generic, Snackbar.LENGTH_SHORT).show() })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearSwitchListeners()
    }

    // Closes the hosting activity whenever this screen resumes
    override fun onResume() {
        super.onResume()
        activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    /**
     * Sets each switch from the view model's current values.
     */
    private fun updateSwitchStates() {
        promoSwitch.isChecked = viewModel.isPromoEnabled()

        rtiSwitch.isChecked = viewModel.isRtiEnabled()

        busBearingSwitch.isChecked = viewModel.isBusBearingEnabled()

        payPalSwitch.isChecked = viewModel.isPaypalEnabled()

        googlePaySwitch.isChecked = viewModel.isGooglePayEnabled()

        visaCheckoutSwitch.isChecked = viewModel.isVisaCheckoutEnabled()

        sandboxModeSwitch.isChecked = viewModel.isSandboxMode()

        mockResponsesSwitch.isChecked = viewModel.isMockResponsesEnabled()

        buyTicketsFromJourneyPlanner.isChecked = viewModel.isBuyTicketsEnabled()
    }

    /**
     * Detaches the checked-change listeners of seven switches; sandboxModeSwitch and
     * buyTicketsFromJourneyPlanner keep theirs.
     */
    private fun clearSwitchListeners() {
        promoSwitch.setOnCheckedChangeListener(null)
        rtiSwitch.setOnCheckedChangeListener(null)
        busBearingSwitch.setOnCheckedChangeListener(null)
        payPalSwitch.setOnCheckedChangeListener(null)
        googlePaySwitch.setOnCheckedChangeListener(null)
        visaCheckoutSwitch.setOnCheckedChangeListener(null)
        mockResponsesSwitch.setOnCheckedChangeListener(null)
    }

    /**
     * Forwards each switch's changes to the view model.
     */
    private fun attachSwitchListeners() {
        promoSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setPromoOverride(isChecked) }

        rtiSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setRtiOverride(isChecked) }

        busBearingSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setBusBearingOverride(isChecked) }

        payPalSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setPayPalOverride(isChecked) }

        googlePaySwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setGooglePayOverride(isChecked) }

        visaCheckoutSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setVisaCheckoutOverride(isChecked) }

        sandboxModeSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setSandboxMode(isChecked) }

        buyTicketsFromJourneyPlanner.setOnCheckedChangeListener { _, isChecked -> viewModel.setBuyTicketsFromJourneyPlannerOverride(isChecked) }

        mockResponsesSwitch.setOnCheckedChangeListener { _, isChecked -> viewModel.setMockResponses(isChecked) }
    }

    private fun showOpcoDialog() {
        opcoDialog?.dismiss()
        // Items follow the declaration order of BusOperator, so a click index maps straight back
        // to opcos[which].
        val opcos = BusOperator.values()
        val items = opcos.map { it.displayName }.toTypedArray()
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select opco")
        // Preselects the default operator's index, for example 2 if it is the third value; if it
        // is not found, indexOf gives -1 and no item is checked.
        builder.setSingleChoiceItems(items, opcos.indexOf(viewModel.getDefaultOpco())) { _, which ->
            viewModel.changeOpco(opcos[which])
        }
        opcoDialog = builder.create()
        opcoDialog?.show()
    }

    private fun showBackendDialog() {
        backendDialog?.dismiss()
        // Each label has the form name:url, while matching uses only the url list, which is built
        // in the same order as the labels.
        val environments = Environment.values()
        val items = environments.map { "${it.name}:${it.url}" }.toTypedArray()
        val values = environments.map { it.url }
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Select backend (restart required)")
        // Requires the base URL LiveData to already hold a value, or the !! throws. If several
        // environments share a URL, indexOf selects the first one; if none matches, nothing is
        // preselected.
        builder.setSingleChoiceItems(items, values.indexOf(viewModel.getBaseUrlLiveData().value!!)) { _, which ->
            viewModel.changeEnvironment(environments[which])
            backendDialog?.setCancelable(false)
        }
        backendDialog = builder.create()
        backendDialog?.show()
    }

    companion object
}

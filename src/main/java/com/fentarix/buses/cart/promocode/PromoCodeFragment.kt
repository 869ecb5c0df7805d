/*
 * Shows a dialog where the user types a promo code and applies it through a PromoCodeViewModel
 * shared with the host activity. Tapping add shows the progress bar and hands the typed text to
 * the view model. The view model's live data then hides the progress bar, shows errors on the
 * input layout, blocks cancelling while a request runs, dismisses the dialog on success and fills
 * the input with the current promotion code. Injection in onAttach must come before
 * onActivityCreated builds the view model.
 */
package com.fentarix.buses.cart.promocode

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.fragment.app.DialogFragment
import app.di.component.fragment.FragmentInjector
import app.di.component.viewmodel.ViewModelFactory
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.showKeyboard
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.oxford.bus.R
import javax.inject.Inject

internal class PromoCodeFragment : DialogFragment() {

    /**
     * Set by FragmentInjector in onAttach and read in onActivityCreated, so that order must hold
     * or the lateinit access throws.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelFactory

    /**
     * Assigned in onActivityCreated, which runs after onViewCreated, so the click listener only
     * reads it when tapped and not while wiring up.
     */
    internal lateinit var viewModel: PromoCodeViewModel

    private val promoCodeInput: TextInputEditText by bindView(R.id.promo_code_input)

    private val promoCodeLayout: TextInputLayout by bindView(R.id.promo_code_layout)

    private val progressBar: View by bindView(R.id.progress_bar)

    private val addButton: View by bindView(R.id.btn_add)

    private val cancelButton: View by bindView(R.id.btn_cancel)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addButton.setOnClickListener {
            progressBar.visibility = View.VISIBLE
            viewModel.applyPromoCode(promoCodeInput.text.toString())
        }

        cancelButton.setOnClickListener {
            // isCancelable is false while the view model reports loading, so this keeps the dialog
            // open until the request finishes.
            if (isCancelable) {
                dismiss()
            }
        }

        // Posted so that the keyboard request runs after the view is attached to the dialog
        // window.
        promoCodeInput.post {
            promoCodeInput.showKeyboard()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to the activity, so the same instance and any request it has running outlive a
        // re-created dialog.
        viewModel = ViewModelProviders
            .of(requireActivity(), viewModelFactory)
            .get(PromoCodeViewModel::class.java)

        lifecycle.addObserver(viewModel)

        viewModel.stateLiveData.observe(this, Observer { state ->
            progressBar.visibility = View.GONE
            // Covers both ApplyState cases, so a new subclass needs its own branch here.
            promoCodeLayout.error = when (state) {
                PromoCodeViewModel.ApplyState.GenericError -> getString(R.string.promo_code_error)
                is PromoCodeViewModel.ApplyState.Error -> state.errorMessage
            }
        })

        viewModel.loadingLiveData.observe(this, Observer { loading ->
            isCancelable = !loading
        })

        viewModel.dismissLiveData.observe(this, Observer { shouldDismiss ->
            if (shouldDismiss) dismiss()
        })

        viewModel.promoCodeLiveData.observe(this, Observer { promoCode ->
            promoCodeInput.setText(promoCode)
        })
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then; the width fills the screen and
        // the height wraps the content.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_promo_code, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        FragmentInjector.inject(this)
    }

    companion object
}

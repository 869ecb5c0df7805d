/*
 * Shows the sign-up step where the user picks email preferences, then passes the account details
 * and the switch states to the terms-and-conditions screen. Views are wired in onActivityCreated:
 * the age switch controls which promotions views are shown through updateVisibility and clears
 * promotions when it is turned off, the info buttons open their own screens, and Continue starts
 * the terms screen for a result. Email, names and password are read lazily from the host
 * activity's intent, not from the arguments Bundle. A RESULT_OK that comes back for
 * REQUEST_CODE_CREATE_ACCOUNT sets the host's result and finishes it.
 */
package com.fentarix.buses.signin.login.chooseemailpreferences

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity
import com.fentarix.buses.signin.login.termsandconditions.TermsAndConditionsActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.oxford.bus.R

/**
 * A fragment that allows users to choose the email preferences they want to receive.
 */
class EmailPreferencesFragment : Fragment() {
    companion object {
        private const val EMAIL_PARAMETER = "email_parameter"
        private const val FIRST_NAME_PARAMETER = "firstname_parameter"
        private const val LAST_NAME_PARAMETER = "lastname_parameter"
        private const val PASSWORD_PARAMETER = "password_parameter"
        /**
         * A RESULT_OK delivered with this code finishes the host in onActivityResult.
         */
        private const val REQUEST_CODE_CREATE_ACCOUNT = 1

        /**
         * Creates a new instance of [EmailPreferencesFragment].
         */
        fun newInstance(
            email: String,
            firstName: String?,
            lastName: String?,
            password: String?
        ): Fragment = EmailPreferencesFragment().apply {
            // The Bundle uses the same keys as the host's intent extras, but the lazy fields below
            // read the activity intent, so this class never reads these arguments.
            arguments = Bundle().apply {
                putString(EMAIL_PARAMETER, email)
                putString(FIRST_NAME_PARAMETER, firstName)
                putString(LAST_NAME_PARAMETER, lastName)
                putString(PASSWORD_PARAMETER, password)
            }
        }
    }

    // Toolbar
    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    // Continue button
    private val continueButton by bindView<Button>(R.id.continue_button)

    // Switches
    private val ageSwitch by bindView<SwitchMaterial>(R.id.age_switch)
    private val travelUpdatesSwitch by bindView<SwitchMaterial>(R.id.travel_updates_switch)
    private val promotionsSwitch by bindView<SwitchMaterial>(R.id.promotions_switch)

    // Info buttons
    private val ageInfoButton by bindView<ImageView>(R.id.age_info_button)
    private val travelInfoButton by bindView<ImageView>(R.id.travel_info_button)
    private val promotionsInfoButton by bindView<ImageView>(R.id.promotions_info_button)

    private val promotionsText by bindView<TextView>(R.id.promotions_info)
    private val preferencesInfo by bindView<TextView>(R.id.preferences_info)

    // Parameters
    private val email by lazy {
        // Each lazy field is evaluated on first access, which here is the Continue click, so the
        // host activity must be attached and its intent must carry the extra; otherwise the !!
        // throws a NullPointerException. EmailPreferencesActivity stores all four extras under
        // these same key strings.
        activity
            ?.intent
            ?.getStringExtra(EMAIL_PARAMETER)!!
    }
    private val firstName by lazy {
        activity
            ?.intent
            ?.getStringExtra(FIRST_NAME_PARAMETER)!!
    }
    private val lastName by lazy {
        activity
            ?.intent
            ?.getStringExtra(LAST_NAME_PARAMETER)!!
    }
    private val password by lazy {
        activity
            ?.intent
            ?.getStringExtra(PASSWORD_PARAMETER)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_email_preferences, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the listeners, then logs CREATE_ACCOUNT_NEWS_OFFERS at the end, each time this callback
     * runs.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs before any listener is set, so the first layout already matches the age switch's
        // state, including a state restored after recreation.
        updateVisibility()

        // Toolbar
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        // Switches
        ageSwitch.setOnCheckedChangeListener { _, isChecked ->
            // If Age not checked uncheck Promotions
            if (!isChecked) {
                // Turning age off clears promotions, but turning it back on leaves promotions
                // unchecked, so the user has to opt in again.
                promotionsSwitch.isChecked = isChecked
            }

            // Recomputed on each toggle of the age switch; the travel and promotions switches
            // don't trigger it.
            updateVisibility()
        }

        // Info buttons
        ageInfoButton.setOnClickListener {
            // Each info button only opens its screen, with no result expected, and leaves the
            // switch states as they are.
            startActivity(
                Intent(
                    requireContext(),
                    AgeInfoActivity::class.java
                )
            )
        }
        travelInfoButton.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    TravelInfoActivity::class.java
                )
            )
        }
        promotionsInfoButton.setOnClickListener {
            startActivity(
                Intent(
                    requireContext(),
                    PromotionsInfoActivity::class.java
                )
            )
        }

        // Continue button
        continueButton.setOnClickListener {
            // The switch states are read at click time, so the terms screen gets whatever is set
            // when Continue is pressed. For example, age on, travel on and promotions off give
            // over16 = true, serviceUpdates = true and marketing = false.
            startActivityForResult(
                TermsAndConditionsActivity
                    .createIntent(
                        context = requireContext(),
                        email = email,
                        password = password,
                        firstName = firstName,
                        lastName = lastName,
                        marketing = promotionsSwitch.isChecked,
                        serviceUpdates = travelUpdatesSwitch.isChecked,
                        over16 = ageSwitch.isChecked
                    )
                    .apply {
                        // This extra is added on top of the intent that createIntent builds, under
                        // a literal key.
                        putExtra(
                            "loading_label",
                            getString(R.string.loading_account_created)
                        )
                    },
                REQUEST_CODE_CREATE_ACCOUNT
            )
        }

        // Analytics
        AnalyticsLogger.logEvent(AnalyticsEvent.CREATE_ACCOUNT_NEWS_OFFERS)
    }

    /**
     * Only REQUEST_CODE_CREATE_ACCOUNT is handled here, and super is not called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_CREATE_ACCOUNT -> {
                // A RESULT_OK for this request reports RESULT_OK to the caller and closes this
                // screen; any other result leaves this screen open.
                if (resultCode == Activity.RESULT_OK) {
                    // The result is set before finish so that whatever started the host activity
                    // receives RESULT_OK.
                    activity?.setResult(Activity.RESULT_OK)
                    activity?.finish()
                }
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * Updates views visibility
     */
    private fun updateVisibility() {
        // preferencesInfo gets toVisibility of the negated age state, and the three promotions
        // views get it of the plain state, so the two groups always receive opposite flags.
        preferencesInfo.visibility = (!ageSwitch.isChecked).toVisibility()
        promotionsInfoButton.visibility = ageSwitch.isChecked.toVisibility()
        promotionsSwitch.visibility = ageSwitch.isChecked.toVisibility()
        promotionsText.visibility = ageSwitch.isChecked.toVisibility()
    }
}

/*
 * Shows the user's account details and three consent switches, and sends each switch change to
 * MyAccountViewModel. The observer on userResource fills the name, email and masked password
 * fields and sets the switches from the loaded user. It detaches the switch listeners while doing
 * so, and reattaches them afterwards, so loading data sends no marketing updates. Tapping a field
 * opens its edit activity. The age switch decides whether the promotions row is shown, and
 * switching it off also clears promotions.
 */
package com.fentarix.buses.profile.myaccount

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import com.fentarix.buses.common.base.SnackbarFactory
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.getErrorMessage
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.extension.view
import com.fentarix.buses.profile.myaccount.changeemail.ChangeEmailActivity
import com.fentarix.buses.profile.myaccount.changename.ChangeNameActivity
import com.fentarix.buses.profile.myaccount.changepassword.ChangePasswordActivity
import com.fentarix.buses.profile.myaccount.infoactivities.AgeInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity
import com.fentarix.buses.profile.myaccount.infoactivities.TravelInfoActivity
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputEditText
import com.oxford.bus.R

class MyAccountFragment : ViewModelFragment<MyAccountViewModel>() {

    override val layoutId = R.layout.fragment_my_information
    override val viewModelClass = MyAccountViewModel::class.java

    private val toolbar by view<Toolbar>(R.id.toolbar)
    private val nameInput by view<TextInputEditText>(R.id.name_input)
    private val emailInput by view<TextInputEditText>(R.id.email_input)
    private val passwordInput by view<TextInputEditText>(R.id.password_input)
    private val ageSwitch by view<SwitchMaterial>(R.id.age_switch)
    private val travelUpdatesSwitch by view<SwitchMaterial>(R.id.travel_updates_switch)
    private val promotionsSwitch by view<SwitchMaterial>(R.id.promotions_switch)
    private val ageInfoButton by view<ImageView>(R.id.age_info_button)
    private val travelInfoButton by view<ImageView>(R.id.travel_info_button)
    private val promotionsInfoButton by view<ImageView>(R.id.promotions_info_button)
    private val promotionsText by view<TextView>(R.id.promotions_info)
    private val root by view<View>(R.id.root)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        checkAgeSwitch()
        updateSectionVisibility()

        // Setting isChecked fires any attached OnCheckedChangeListener, so without detaching first
        // each refresh would call the view model's marketing setters with the loaded values.
        viewModel.userResource.observe(this) { resource ->
            val user = resource.value!!
            // First name and surname are joined by one space, so "Ann" and "Lee" display as "Ann
            // Lee".
            nameInput.text = SpannableStringBuilder("${user.firstName} ${user.surname}")
            emailInput.text = SpannableStringBuilder(user.email)
            // The field holds a placeholder string resource, not the real password.
            passwordInput.text = SpannableStringBuilder(getString(R.string.password_holder))
            ageSwitch.setOnCheckedChangeListener(null)
            travelUpdatesSwitch.setOnCheckedChangeListener(null)
            promotionsSwitch.setOnCheckedChangeListener(null)
            ageSwitch.isChecked = user.isOverSixteen
            travelUpdatesSwitch.isChecked = user.isTravelUpdatesAccepted
            promotionsSwitch.isChecked = user.isNewsAccepted
            // Runs while the listeners are still detached, so clearing promotions here only
            // changes the screen and sends nothing.
            syncAgeSwitch()
            ageSwitch.setOnCheckedChangeListener(ageSwitchListener)
            travelUpdatesSwitch.setOnCheckedChangeListener(travelUpdatesListener)
            promotionsSwitch.setOnCheckedChangeListener(promotionsListener)
        }

        nameInput.setOnClickListener {
            val intent = Intent(requireContext(), ChangeNameActivity::class.java)
            // Safe calls mean the extras are null when no user value has been loaded yet.
            intent.putExtra("extra_first_name", viewModel.userResource.value?.value?.firstName)
            intent.putExtra("extra_last_name", viewModel.userResource.value?.value?.surname)
            startActivity(intent)
        }

        emailInput.setOnClickListener {
            val intent = Intent(requireContext(), ChangeEmailActivity::class.java)
            // The email and password screens each receive a different confirmation string under
            // the same "loading_label" key.
            intent.putExtra("loading_label", getString(R.string.email_changed_text))
            startActivity(intent)
        }

        passwordInput.setOnClickListener {
            val intent = Intent(requireContext(), ChangePasswordActivity::class.java)
            intent.putExtra("loading_label", getString(R.string.password_changed_text))
            startActivity(intent)
        }

        // Failures from any of the three marketing setters surface here, falling back to the
        // generic error text when the error carries no message.
        viewModel.getMarketingErrors().observe(this) {
            SnackbarFactory.make(root, it.getErrorMessage() ?: getString(R.string.error_text_generic)).show()
        }

        // Attached here too so the switches respond before the first user value arrives; the
        // observer reattaches these same instances after every refresh.
        ageSwitch.setOnCheckedChangeListener(ageSwitchListener)
        travelUpdatesSwitch.setOnCheckedChangeListener(travelUpdatesListener)
        promotionsSwitch.setOnCheckedChangeListener(promotionsListener)

        ageInfoButton.setOnClickListener {
            startActivity(Intent(requireContext(), AgeInfoActivity::class.java))
        }
        travelInfoButton.setOnClickListener {
            startActivity(Intent(requireContext(), TravelInfoActivity::class.java))
        }
        promotionsInfoButton.setOnClickListener {
            startActivity(Intent(requireContext(), PromotionsInfoActivity::class.java))
        }
    }

    /**
     * If the user turns the age switch off, setEmailMarketing(false) is called first. If
     * promotions was on, unchecking it then fires promotionsListener, so setPostMarketing(false)
     * also runs. Finally the promotions row is hidden.
     */
    private fun syncAgeSwitch() {
        val isChecked = ageSwitch.isChecked
        if (!isChecked) promotionsSwitch.isChecked = isChecked
        checkAgeSwitch()
        updateSectionVisibility()
    }

    private fun checkAgeSwitch() {
        if (!ageSwitch.isChecked) {

        }
    }

    /**
     * The age switch is tied to setEmailMarketing, and every change also re-syncs the promotions
     * row.
     */
    private val ageSwitchListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setEmailMarketing(checked)
        syncAgeSwitch()
    }

    /**
     * The travel updates switch maps to setSmsMarketing.
     */
    private val travelUpdatesListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setSmsMarketing(checked)
    }

    /**
     * The promotions switch maps to setPostMarketing. It can only be changed by hand while the age
     * switch is on, because the row is hidden otherwise.
     */
    private val promotionsListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.setPostMarketing(checked)
    }

    /**
     * All three promotions views follow the age switch, so they always appear and disappear
     * together.
     */
    private fun updateSectionVisibility() {
        promotionsInfoButton.visibility = ageSwitch.isChecked.toVisibility()
        promotionsSwitch.visibility = ageSwitch.isChecked.toVisibility()
        promotionsText.visibility = ageSwitch.isChecked.toVisibility()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged once for each fragment creation, not on every resume.
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_MY_ACCOUNT_SHOW)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white bars are applied again after returning from any of
        // the activities this fragment starts.
        activity?.setTransparentNavigation(R.color.white, R.color.white)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar's navigation icon uses the activity's normal back handling.
        toolbar.setNavigationOnClickListener{ activity?.onBackPressed() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object SharedDefaults
}

/*
 * Shows the support contact options and whether phone support is open right now. When the view
 * model posts availability, the observer switches between the open and closed labels. It then
 * fills in the closing time or the next opening time and rewires the call button with that flag.
 * The email button reads the view model's subjects and either shows a subject picker or goes
 * straight to EmailHelper. The view model assigns its holiday and phone-hour data before it posts
 * availability, and this fragment calls the text getters only inside that observer.
 */
package com.fentarix.buses.profile.contactus

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.fentarix.buses.common.base.ViewModelFragment
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.extension.toVisibility
import com.fentarix.buses.common.util.EmailHelper
import com.google.android.material.snackbar.Snackbar
import com.oxford.bus.R
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger

/**
 * Fragment for displaying contact information
 */
class ContactUsFragment : ViewModelFragment<ContactUsViewModel>() {

    override val viewModelClass: Class<ContactUsViewModel> = ContactUsViewModel::class.java

    override val layoutId: Int = R.layout.fragment_contact_us

    companion object

    private val toolbar: Toolbar by bindView(R.id.toolbar)

    private val emailUsButton: TextView by bindView(R.id.email_us)

    private val callUsButton: TextView by bindView(R.id.call_us)

    private val openText: TextView by bindView(R.id.call_status_open)

    private val closedText: TextView by bindView(R.id.call_status_closed)

    private val closesAtText: TextView by bindView(R.id.call_text_open)

    private val opensAtText: TextView by bindView(R.id.call_text_closed)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Logged in onCreate, so it fires when the fragment instance is created rather than each
        // time its view is rebuilt.
        AnalyticsLogger.logEvent(AnalyticsEvent.PROFILE_CONTACT_US_SHOW)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        emailUsButton.setOnClickListener { showContactOptions() }

        // Each emission re-runs the whole block, including replacing the call button's listener so
        // that the listener captures the latest isAvailable value.
        viewModel.availability.observe(this, Observer { isAvailable ->
            openText.visibility = isAvailable.toVisibility()
            closesAtText.visibility = isAvailable.toVisibility()
            closedText.visibility = (!isAvailable).toVisibility()
            opensAtText.visibility = (!isAvailable).toVisibility()

            callUsButton.setOnClickListener {
                val phoneNumber = viewModel.getSupportPhone()
                // The missing number is checked before availability, so with no number the error
                // snackbar wins even outside opening hours.
                if (phoneNumber == null) {
                    Snackbar.make(toolbar, R.string.call_us_error, Snackbar.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (!isAvailable) {
                    Snackbar.make(toolbar, R.string.call_us_unavailable, Snackbar.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                // ACTION_DIAL only opens the dialer with the number filled in and does not place
                // the call itself.
                val intent = Intent(Intent.ACTION_DIAL).apply {
                    data = Uri.parse("tel:" + phoneNumber)
                }
                // resolveActivity returns null when no installed app can handle the dial intent;
                // the snackbar is shown instead, because startActivity would throw in that case.
                if (requireContext().packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent)
                } else {
                    Snackbar.make(toolbar, R.string.call_us_error, Snackbar.LENGTH_SHORT).show()
                }
            }

            // Only the label that is visible gets its text.
            if (!isAvailable) {
                opensAtText.text = viewModel.getNextAvailableMessage()
            } else {
                closesAtText.text = viewModel.getClosesAtText()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast makes the navigation icon do nothing when this fragment is hosted by a
        // different activity.
        toolbar.setNavigationOnClickListener {
            (activity as? ContactUsActivity)?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Displays a dialog for choosing the email subject,
     * if we have multiple subjects to choose from.
     * Otherwise, opens up the email with the only or default subject.
     */
    private fun showContactOptions() {
        // subjects is a local var so the fallback branch can substitute a one-item list without
        // touching the view model's list.
        var subjects = viewModel.emailSubjects
        var selected = if (subjects.size > 0) {
            subjects.first()
        } else {
            val default = "Mobile app support request"
            subjects = mutableListOf(default)
            default
        }

        // After the fallback, subjects always holds at least one entry, so this is true only for
        // two or more subjects; for example, three subjects show the picker while a single subject
        // goes straight to email.
        if (subjects.size != 1) {
            AlertDialog.Builder(requireContext()).apply {
                setTitle(getString(R.string.fragment_contact_us_email_popup_title))
                // Checked index 0 matches the starting value of selected, so pressing OK without
                // tapping a row sends the first subject; each tap overwrites selected.
                setSingleChoiceItems(subjects.toTypedArray(), 0) { _, which ->
                    selected = subjects[which]
                }
                setPositiveButton(R.string.common_label_ok) { _, _ ->
                    EmailHelper.sendEmail(requireContext(), selected, viewModel.getSupportEmail(), toolbar)
                }
                // A null listener just dismisses the dialog without sending anything.
                setNegativeButton("Cancel", null)
                val dialog = create()
                dialog.show()
            }
        } else {
            EmailHelper.sendEmail(requireContext(), selected, viewModel.getSupportEmail(), toolbar)
        }
    }
}

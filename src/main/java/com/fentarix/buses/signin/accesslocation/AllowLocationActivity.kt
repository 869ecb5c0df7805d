/*
 * Asks the user for fine location permission and records that this screen has been shown. Allow
 * requests the permission with request code 1. onRequestPermissionsResult then either asks the
 * view model for a single location fix, or, after a permanent denial, shows an explanatory dialog,
 * and logs the outcome either way. The view model's locationResult event finishes the screen with
 * RESULT_OK. Not now also requests the permission through PermissionHelper, logs, and finishes
 * with RESULT_OK straight away.
 */
package com.fentarix.buses.signin.accesslocation

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsLogger
import app.location.LocationRepository
import com.fentarix.buses.common.base.ViewModelActivity
import com.fentarix.buses.common.extension.bindActivityView
import com.fentarix.buses.common.util.PermissionHelper
import com.fentarix.domain.common.PreferencesStore
import com.oxford.bus.R
import io.reactivex.disposables.Disposable
import javax.inject.Inject

class AllowLocationActivity : ViewModelActivity<AllowLocationViewModel>() {

    @Inject
    lateinit var locationUseCase: LocationRepository

    @Inject
    lateinit var appPreferences: PreferencesStore

    private var disposable: Disposable? = null

    override val viewModelClass: Class<AllowLocationViewModel>
        get() = AllowLocationViewModel::class.java

    private val allowButton: Button by bindActivityView(R.id.button_allow)

    private val notNowButton: Button by bindActivityView(R.id.button_not_now)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.fragment_allow_location)
        // Set as soon as the screen is created, whatever the user then chooses.
        appPreferences.hasShownAllowLocationView = true
        allowButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                requestLocationPermission()
                AnalyticsLogger.logEvent(AnalyticsEvent.LOCATION_REQUEST)
            }
        })

        notNowButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                PermissionHelper.requestPermission(this@AllowLocationActivity, ACCESS_FINE_LOCATION)
                AnalyticsLogger.logEvent(AnalyticsEvent.LOCATION_NOT_NOW)
                finishWithOk()
            }
        })

        viewModel.locationResult.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean?) {
                // The view model emits true both after a fix and after an error or the two-second
                // timeout, so the screen finishes in every one of these cases.
                if (t as Boolean) {
                    finishWithOk()
                }
            }
        })
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val role = 1
        // Request code 1 matches the code used in requestLocationPermission.
        if (requestCode == role && permissions.contains(ACCESS_FINE_LOCATION)) {
            // Only one permission is requested, so the first entry of grantResults is its result.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Fetch a location fix.
                viewModel.fetchLocation()
            } else if (grantResults[0] == PackageManager.PERMISSION_DENIED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(this, ACCESS_FINE_LOCATION)
            ) {
                // Permission has been denied and we have checked the 'Don't ask again' always deny option.
                val dialogBuilder = AlertDialog.Builder(this)
                dialogBuilder.setTitle(getString(R.string.location_permission_dialog_title))
                dialogBuilder.setMessage(getString(R.string.location_permission_dialog_message_map))
                // The listener does nothing, so the OK button only closes the dialog.
                dialogBuilder.setPositiveButton(getString(R.string.common_label_ok), DismissClickListener.instance)
                dialogBuilder.show()
            }

            // Log the permission change.
            val grantedLocationPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED
            // Logs false for every denial, whether or not the explanatory dialog was shown.
            AnalyticsLogger.logLocationResult(grantedLocationPermission)
        }
    }

    override fun onStop() {
        super.onStop()

        if (disposable != null) {
            disposable!!.dispose()
        }
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(ACCESS_FINE_LOCATION),
            1
        )
    }

    /**
     * The caller always gets RESULT_OK, whether or not the permission was granted.
     */
    private fun finishWithOk() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        private class DismissClickListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface, which: Int) {}

            companion object {

                /**
                 * The listener holds no state, so one shared instance serves every dialog.
                 */
                val instance = DismissClickListener()
            }
        }
    }
}

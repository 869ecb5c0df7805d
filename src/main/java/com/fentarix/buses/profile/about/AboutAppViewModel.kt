/*
 * Hands the two privacy policy values from the injected preferences to the about fragment, which
 * tries the external one first.
 */
package com.fentarix.buses.profile.about

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.domain.common.InitDataPreferences

class AboutAppViewModel(private val remotePreferences: InitDataPreferences) : BaseViewModel() {

    fun getPrivacyPolicyUrl() = remotePreferences.privacyPolicy

    fun getExternalPrivacyUrl() = remotePreferences.privacyPolicyUrl
}

/*
 * Passes the onboarding screen's completion request straight through to the shared preferences
 * store.
 */
package com.fentarix.buses.onboarding

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.domain.common.PreferencesStore

class OnboardingViewModel(private val appPreferences: PreferencesStore) : BaseViewModel() {
    fun completeOnboarding() {
        appPreferences.completeOnboarding()
    }
}

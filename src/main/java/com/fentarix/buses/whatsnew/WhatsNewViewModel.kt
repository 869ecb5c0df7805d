/*
 * Wraps the preferences store so the what's-new screen can record completion through
 * completeOnboarding.
 */
package com.fentarix.buses.whatsnew

import com.fentarix.buses.common.base.BaseViewModel
import com.fentarix.domain.common.PreferencesStore

class WhatsNewViewModel(private val appPreferences: PreferencesStore) : BaseViewModel() {

  fun markWhatsNewSeen() {
    appPreferences.completeOnboarding()
  }
}

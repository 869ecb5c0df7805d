/*
 * Sets the preferences store on a WhatsNewActivity; injectMembers assigns nothing, so the field is
 * filled only when a caller invokes injectCommonDomain.
 */
package com.fentarix.buses.whatsnew;

import com.fentarix.domain.common.PreferencesStore;

import dagger.MembersInjector;

public final class WhatsNewActivityMembersInjector implements MembersInjector<WhatsNewActivity> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(WhatsNewActivity instance) {
  }

  public static void injectCommonDomain(WhatsNewActivity instance, PreferencesStore commonDomain) {
    instance.appPreferences = commonDomain;
  }
}

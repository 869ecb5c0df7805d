package com.fentarix.buses.whatsnew;

import com.fentarix.domain.common.PreferencesStore;

import dagger.MembersInjector;

public final class WhatsNewActivityMembersInjector implements MembersInjector<WhatsNewActivity> {
  /**
   * Sets the field directly, so appPreferences must stay visible to this package.
   */
  public static void injectCommonDomain(WhatsNewActivity instance, PreferencesStore commonDomain) {
    instance.appPreferences = commonDomain;
  }
}

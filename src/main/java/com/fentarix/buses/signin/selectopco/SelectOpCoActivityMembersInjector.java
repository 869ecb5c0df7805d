/*
 * Member injector for SelectOpCoActivity whose only real work is the static setter that writes a
 * PreferencesStore into appPreferences.
 */
package com.fentarix.buses.signin.selectopco;

import dagger.MembersInjector;

import com.fentarix.domain.common.PreferencesStore;

public final class SelectOpCoActivityMembersInjector implements MembersInjector<SelectOpCoActivity> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(SelectOpCoActivity instance) {
  }


    /**
     * Assigns the field directly, so it must run before the activity first reads appPreferences.
     */
    public static void injectCommonDependency(SelectOpCoActivity instance, PreferencesStore commonDependency) {
        instance.appPreferences = commonDependency;
    }
}

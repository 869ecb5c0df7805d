/*
 * Sets the two dependencies of a FirstSigninActivity, a PreferencesStore and an AccountManager, by
 * direct field assignment; injectMembers leaves the instance untouched, so a caller must invoke
 * both static methods itself.
 */
package com.fentarix.buses.signin.firstsignin;

import dagger.MembersInjector;

import com.fentarix.domain.account.AccountManager;
import com.fentarix.domain.common.PreferencesStore;

public final class FirstSigninMembersInjector implements MembersInjector<FirstSigninActivity> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(FirstSigninActivity instance) {
  }

  public static void injectAppPreferences(FirstSigninActivity instance,
      PreferencesStore appPreferences) {
    instance.appPreferences = appPreferences;
  }

  public static void injectAccountRepository(FirstSigninActivity instance,
      AccountManager accountRepository) {
    instance.accountRepository = accountRepository;
  }
}

/*
 * Declares the Dagger Android injector for EmailEntryFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.forgottenpassword;

import dagger.android.AndroidInjector;

public interface ForgottenPasswordActivitySubcomponent extends AndroidInjector<EmailEntryFragment> {
  interface Builder extends AndroidInjector.Factory<EmailEntryFragment> {}
}

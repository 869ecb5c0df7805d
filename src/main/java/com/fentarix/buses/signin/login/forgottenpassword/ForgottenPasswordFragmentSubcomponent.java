/*
 * Declares the Dagger Android injector for ResetNewPasswordFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.forgottenpassword;

import dagger.android.AndroidInjector;

public interface ForgottenPasswordFragmentSubcomponent extends AndroidInjector<ResetNewPasswordFragment> {
  interface Builder extends AndroidInjector.Factory<ResetNewPasswordFragment> {}
}

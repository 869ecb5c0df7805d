/*
 * Declares the Dagger Android injector for EnterCodeFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.forgottenpassword;

import dagger.android.AndroidInjector;

public interface ForgottenPasswordSubcomponent extends AndroidInjector<EnterCodeFragment> {
  interface Builder extends AndroidInjector.Factory<EnterCodeFragment> {}
}

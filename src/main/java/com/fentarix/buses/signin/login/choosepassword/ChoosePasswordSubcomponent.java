/*
 * Declares the Dagger Android injector for ChoosePasswordFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.choosepassword;

import dagger.android.AndroidInjector;

public interface ChoosePasswordSubcomponent extends AndroidInjector<ChoosePasswordFragment> {
  interface Builder extends AndroidInjector.Factory<ChoosePasswordFragment> {}
}

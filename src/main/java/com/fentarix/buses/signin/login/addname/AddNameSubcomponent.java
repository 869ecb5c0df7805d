/*
 * Declares the Dagger Android injector for AddNameFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.addname;

import dagger.android.AndroidInjector;

public interface AddNameSubcomponent extends AndroidInjector<AddNameFragment> {
  interface Builder extends AndroidInjector.Factory<AddNameFragment> {}
}

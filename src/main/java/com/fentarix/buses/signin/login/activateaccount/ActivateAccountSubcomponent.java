/*
 * Declares the Dagger Android injector for ActivateAccountFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login.activateaccount;

import dagger.android.AndroidInjector;

public interface ActivateAccountSubcomponent extends AndroidInjector<ActivateAccountFragment> {
  interface Builder extends AndroidInjector.Factory<ActivateAccountFragment> {}
}

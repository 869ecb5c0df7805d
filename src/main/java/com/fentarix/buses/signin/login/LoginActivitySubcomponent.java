/*
 * Declares the Dagger Android injector for CreateAccountFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login;

import dagger.android.AndroidInjector;

public interface LoginActivitySubcomponent extends AndroidInjector<CreateAccountFragment> {
  interface Builder extends AndroidInjector.Factory<CreateAccountFragment> {}
}

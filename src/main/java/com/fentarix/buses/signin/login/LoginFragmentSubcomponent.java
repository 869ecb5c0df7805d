/*
 * Declares the Dagger Android injector for LoginFragment, plus its nested factory type.
 */
package com.fentarix.buses.signin.login;

import dagger.android.AndroidInjector;

public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
  interface Builder extends AndroidInjector.Factory<LoginFragment> {}
}

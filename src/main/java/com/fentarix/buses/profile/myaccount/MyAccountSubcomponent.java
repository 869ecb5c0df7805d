/*
 * Declares the injector for MyAccountFragment, along with a nested Builder acting as its
 * AndroidInjector.Factory.
 */
package com.fentarix.buses.profile.myaccount;

import dagger.android.AndroidInjector;

public interface MyAccountSubcomponent extends AndroidInjector<MyAccountFragment> {

    interface Builder extends AndroidInjector.Factory<MyAccountFragment> {

    }
}

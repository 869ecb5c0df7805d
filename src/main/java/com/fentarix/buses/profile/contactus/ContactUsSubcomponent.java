/*
 * Declares the injector for ContactUsFragment, plus a nested Builder that is its
 * AndroidInjector.Factory.
 */
package com.fentarix.buses.profile.contactus;

import dagger.android.AndroidInjector;

public interface ContactUsSubcomponent extends AndroidInjector<ContactUsFragment> {

    interface Builder extends AndroidInjector.Factory<ContactUsFragment> {

    }
}

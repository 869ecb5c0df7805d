/*
 * Declares the injector for PromoCodeFragment, with a nested Builder that serves as its factory
 * type.
 */
package com.fentarix.buses.cart.promocode;

import dagger.android.AndroidInjector;

public interface PromoCodeSubcomponent extends AndroidInjector<PromoCodeFragment> {

    interface Builder extends AndroidInjector.Factory<PromoCodeFragment> {
    }
}

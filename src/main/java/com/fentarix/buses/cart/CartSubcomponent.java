/*
 * Declares the injector that fills a CartFragment's dependencies, with a nested Builder as its
 * factory type.
 */
package com.fentarix.buses.cart;

import dagger.android.AndroidInjector;

public interface CartSubcomponent extends AndroidInjector<CartFragment> {

    interface Builder extends AndroidInjector.Factory<CartFragment> {
    }
}

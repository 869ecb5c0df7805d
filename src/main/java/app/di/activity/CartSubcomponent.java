/*
 * Dagger Android injector for CartActivity; nested Builder creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.cart.CartActivity;

import dagger.android.AndroidInjector;

public interface CartSubcomponent extends AndroidInjector<CartActivity> {
    interface  Builder extends AndroidInjector.Factory<CartActivity> {}
}

/*
 * Declares the injector contract for AddGiftRecipientFragment, plus a nested factory type that
 * builds such injectors through AndroidInjector.Factory.
 */
package com.fentarix.buses.giftticket;

import com.fentarix.buses.giftticket.addgiftrecipient.AddGiftRecipientFragment;

import dagger.android.AndroidInjector;

public interface AddGiftRecipientSubcomponent extends AndroidInjector<AddGiftRecipientFragment> {
    interface AddGiftRecipientSubcomponentBuilder extends AndroidInjector.Factory<AddGiftRecipientFragment> {
    }
}

/*
 * Declares the injector contract for ConfirmGiftRecipientFragment, together with a nested factory
 * interface that creates those injectors through AndroidInjector.Factory.
 */
package com.fentarix.buses.giftticket;

import com.fentarix.buses.giftticket.confirmgiftrecipient.ConfirmGiftRecipientFragment;

import dagger.android.AndroidInjector;

public interface ConfirmGiftRecipientSubcomponent extends AndroidInjector<ConfirmGiftRecipientFragment> {
    interface ConfirmGiftRecipientSubcomponentBuilder extends AndroidInjector.Factory<ConfirmGiftRecipientFragment> {
    }
}

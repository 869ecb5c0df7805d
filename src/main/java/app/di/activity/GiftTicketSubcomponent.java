/*
 * Dagger Android injector for GiftTicketActivity; its nested Builder creates one from an activity
 * instance.
 */
package app.di.activity;

import com.fentarix.buses.giftticket.GiftTicketActivity;

import dagger.android.AndroidInjector;

public interface GiftTicketSubcomponent extends AndroidInjector<GiftTicketActivity> {
    interface  Builder extends AndroidInjector.Factory<GiftTicketActivity> {}
}

/*
 * Declares a Dagger Android injector for PromotionsInfoActivity; the nested Builder factory
 * creates one from an activity instance.
 */
package app.di.activity;

import com.fentarix.buses.profile.myaccount.infoactivities.PromotionsInfoActivity;

import dagger.android.AndroidInjector;

public interface PromotionsInfoSubcomponent extends AndroidInjector<PromotionsInfoActivity> {
    interface  Builder extends AndroidInjector.Factory<PromotionsInfoActivity> {}
}

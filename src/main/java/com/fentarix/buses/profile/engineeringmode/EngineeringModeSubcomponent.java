/*
 * Declares the injector for EngineeringModeFragment and its nested Builder, the
 * AndroidInjector.Factory that creates that injector.
 */
package com.fentarix.buses.profile.engineeringmode;

import dagger.android.AndroidInjector;

public interface EngineeringModeSubcomponent extends AndroidInjector<EngineeringModeFragment> {

    interface Builder extends AndroidInjector.Factory<EngineeringModeFragment> {

    }

}

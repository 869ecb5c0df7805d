/*
 * Lets the single-activation fragment receive its ViewModelFactory: the static method below writes
 * the factory into the fragment's viewModelFactory field.
 */
package com.fentarix.buses.tickets.activation.singleactivation;

import app.di.component.viewmodel.ViewModelFactory;
import dagger.MembersInjector;

public final class TicketSingleActivationInjector implements MembersInjector<TicketSingleActivationFragment> {
  @Override
  public void injectMembers(TicketSingleActivationFragment instance) {
    // The view model factory is set through injectViewModelFactory.
  }

  /**
   * Assigns the field directly, so the field must stay reachable from this package, and the
   * fragment holds no factory until this call runs.
   */
  public static void injectViewModelFactory(
      TicketSingleActivationFragment instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

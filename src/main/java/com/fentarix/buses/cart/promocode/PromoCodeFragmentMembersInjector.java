/*
 * Supplies a PromoCodeFragment with its ViewModelFactory through the static injectMessages method.
 * That method writes the argument straight into the fragment's viewModelFactory field, replacing
 * any earlier value.
 */
package com.fentarix.buses.cart.promocode;

import app.di.component.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class PromoCodeFragmentMembersInjector implements MembersInjector<PromoCodeFragment> {
  // The field is set through the static inject method.
  @Override
  public void injectMembers(PromoCodeFragment instance) {
  }

  public static void injectMessages(
      PromoCodeFragment instance, ViewModelFactory messages) {
    instance.viewModelFactory = messages;
  }
}

/*
 * Writes the given ViewModelFactory into a ViewModelFragment's viewModelFactory field. The static
 * generic method works for any fragment whose view model type extends BaseViewModel and does no
 * null check.
 */
package com.fentarix.buses.common.base;

import app.di.component.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class ViewModelFragmentMembersInjector<TViewModel extends BaseViewModel> implements MembersInjector<ViewModelFragment<TViewModel>> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(ViewModelFragment<TViewModel> instance) {
  }

  public static <TViewModel extends BaseViewModel> void injectMessages(
      ViewModelFragment<TViewModel> instance, ViewModelFactory messages) {
    instance.viewModelFactory = messages;
  }
}

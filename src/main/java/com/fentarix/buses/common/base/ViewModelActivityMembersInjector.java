/*
 * Sets a ViewModelActivity's viewModelFactory field to the given ViewModelFactory. The generic
 * injectMessages accepts an activity for any view model type bounded by BaseViewModel and
 * overwrites the field without checks.
 */
package com.fentarix.buses.common.base;

import app.di.component.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

public final class ViewModelActivityMembersInjector<TViewModel extends BaseViewModel> implements MembersInjector<ViewModelActivity<TViewModel>> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(ViewModelActivity<TViewModel> instance) {
  }

  public static <TViewModel extends BaseViewModel> void injectMessages(
      ViewModelActivity<TViewModel> instance, ViewModelFactory messages) {
    instance.viewModelFactory = messages;
  }
}

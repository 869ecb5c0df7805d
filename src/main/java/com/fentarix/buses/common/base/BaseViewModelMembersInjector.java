/*
 * Sets a BaseViewModel's postExecutionThread field to the given ReactiveProvider. The
 * CartViewModel and PromoCodeViewModel factories call injectEventTracker right after constructing
 * their view models.
 */
package com.fentarix.buses.common.base;

import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.MembersInjector;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(BaseViewModel instance) {
  }

  public static void injectEventTracker(
      BaseViewModel instance, ReactiveProvider postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }
}

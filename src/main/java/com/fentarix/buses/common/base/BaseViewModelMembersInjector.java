package com.fentarix.buses.common.base;

import com.fentarix.domain.common.rx.ReactiveProvider;

import dagger.MembersInjector;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  /**
   * Stores the ReactiveProvider in postExecutionThread. The view-model factories call this right
   * after construction.
   */
  public static void injectEventTracker(
      BaseViewModel instance, ReactiveProvider postExecutionThread) {
    instance.postExecutionThread = postExecutionThread;
  }
}

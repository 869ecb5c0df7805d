/*
 * Gives a BaseApplication its DispatchingAndroidInjector for activities. injectActivityInjector
 * assigns the argument directly to the dispatchingActivityInjector field, with no check for null
 * or for a value already present.
 */
package com.fentarix.buses.common.base;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseApplicationMembersInjector implements MembersInjector<BaseApplication> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(BaseApplication instance) {
  }

  public static void injectActivityInjector(
      BaseApplication instance, DispatchingAndroidInjector<Activity> activityInjector) {
    instance.dispatchingActivityInjector = activityInjector;
  }
}

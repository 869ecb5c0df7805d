/*
 * Gives a BaseActivity a DispatchingAndroidInjector for androidx Fragments. injectFragmentInjector
 * stores it in the activity's dispatchingFragmentXInjector field, overwriting any earlier value
 * without checks.
 */
package com.fentarix.buses.common.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseActivity> {
  // Fields are set through the static inject methods.
  @Override
  public void injectMembers(BaseActivity instance) {
  }

  public static void injectFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.dispatchingFragmentXInjector = fragmentInjector;
  }
}

/*
 * Lets a host hand out its DispatchingAndroidInjector; by default, fragmentInjector returns it for
 * FragmentInjector.
 */
package app.di.component.fragment

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector

public interface HasFragmentInjector {
  val dispatchingFragmentXInjector: DispatchingAndroidInjector<Fragment>

  fun fragmentInjector(): AndroidInjector<Fragment> = dispatchingFragmentXInjector
}

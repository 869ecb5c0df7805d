package app.di.component.fragment

import androidx.fragment.app.Fragment
import dagger.android.AndroidInjector

/**
 * Implemented by a fragment, activity or application that FragmentInjector can inject from.
 */
public interface HasFragmentInjector {
  fun fragmentInjector(): AndroidInjector<Fragment>
}

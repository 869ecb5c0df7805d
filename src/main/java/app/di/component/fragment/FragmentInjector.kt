/*
 * Injects a fragment by finding the nearest host that implements HasFragmentInjector. It tries the
 * fragment's ancestors first, then its activity, then the application. If nothing matches,
 * injection silently does nothing.
 */
package app.di.component.fragment

import androidx.fragment.app.Fragment

public object FragmentInjector {
  public fun inject(fragment: Fragment) {
    findInjector(fragment)?.fragmentInjector()?.inject(fragment)
  }

  private fun findInjector(fragment: Fragment): HasFragmentInjector? {
    var parentFragment: Fragment = fragment
    // The fragment itself is only checked here when it has a parent; the loop stops at the topmost
    // fragment without checking it.
    while (parentFragment.parentFragment != null) {
      if (parentFragment is HasFragmentInjector) {
        return parentFragment
      }
      parentFragment = parentFragment.parentFragment!!
    }
    // Checks the topmost ancestor the loop skipped, but never a parentless fragment itself.
    if (parentFragment !== fragment && parentFragment is HasFragmentInjector) {
      return parentFragment
    }
    val activity = fragment.activity
    return when {
      activity is HasFragmentInjector -> activity
      activity?.application is HasFragmentInjector -> activity.application as HasFragmentInjector
      else -> null
    }
  }
}

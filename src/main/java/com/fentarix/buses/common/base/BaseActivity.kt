/*
 * Base activity that injects itself through Dagger on creation, exposes the injected fragment
 * injector so child fragments can be injected, and turns on light navigation. setupToolbar makes a
 * toolbar the action bar with an up arrow and no title.
 */
package com.fentarix.buses.common.base

import android.os.Bundle
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.di.component.fragment.HasFragmentInjector
import com.fentarix.buses.common.extension.setLightNavigation
import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity(), HasFragmentInjector {

  @Inject
  override lateinit var dispatchingFragmentXInjector: DispatchingAndroidInjector<Fragment>

  fun setupToolbar(toolbar: Toolbar) {
    setSupportActionBar(toolbar)
    supportActionBar?.let { actionBar ->
      actionBar.setDisplayShowTitleEnabled(false)
      actionBar.setDisplayHomeAsUpEnabled(true)
      actionBar.setDisplayShowHomeEnabled(true)
    }
  }

  @CallSuper
  override fun onCreate(bundle: Bundle?) {
    // Injection runs before super.onCreate so the fragment injector is already set when restored
    // fragments attach.
    AndroidInjection.inject(this)
    super.onCreate(bundle)
    setLightNavigation()
  }
}

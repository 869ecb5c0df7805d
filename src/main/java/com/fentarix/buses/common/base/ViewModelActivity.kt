/*
 * Base activity that gets its view model through the injected factory in onCreate and registers it
 * as an observer of the activity's lifecycle.
 */
package com.fentarix.buses.common.base

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import app.di.component.viewmodel.ViewModelFactory

/**
 * An activity that provides access to a view model associated with itself.
 */
@Suppress("JoinDeclarationAndAssignment")
abstract class ViewModelActivity<TViewModel : BaseViewModel> : BaseActivity() {

    /**
     * Must be assigned before onCreate reaches the provider call, or the lateinit access throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    protected lateinit var viewModel: TViewModel
        private set

    abstract val viewModelClass: Class<TViewModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(viewModelClass)

        lifecycle.addObserver(viewModel)
    }

}

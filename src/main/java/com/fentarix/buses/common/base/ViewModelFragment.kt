/*
 * Base fragment that injects itself on attach, inflates the layout given by layoutId and takes its
 * view model from the host activity's store, so fragments of one activity that ask for the same
 * class share one instance. Subclasses can drop view references in releaseViews, which runs after
 * the view is destroyed.
 */
package com.fentarix.buses.common.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.di.component.fragment.FragmentInjector
import app.di.component.viewmodel.ViewModelFactory

/**
 * A fragment that provides access to a view model associated with itself.
 */
@Suppress("JoinDeclarationAndAssignment")
abstract class ViewModelFragment<TViewModel : BaseViewModel> : Fragment() {

    lateinit var viewModelFactory: ViewModelFactory

    protected lateinit var viewModel: TViewModel
        private set

    abstract val viewModelClass: Class<TViewModel>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(viewModelClass)
        // Use lifecycle callbacks of the viewModel
        lifecycle.addObserver(viewModel)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs here, before onActivityCreated reads viewModelFactory.
        FragmentInjector.inject(this)
    }

    abstract val layoutId: Int
    open fun releaseViews() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Not attached to the container; the fragment manager adds the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseViews()
    }
}

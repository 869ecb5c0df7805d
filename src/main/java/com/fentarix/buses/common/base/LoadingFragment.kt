/*
 * Dialog fragment that shows a progress bar from its own layout. Each resume first colors the host
 * activity's navigation with white and then shows the bar. The alias below lets activities refer
 * to it as their base loading fragment.
 */
package com.fentarix.buses.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.extension.setTransparentNavigation
import com.fentarix.buses.common.extension.show
import com.oxford.bus.R

class LoadingFragment : DialogFragment() {


    private val progressBarDelegate = findView<ProgressBar>(R.id.progress_bar)
    private val progressBar by progressBarDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.loading_fragment, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Skipped when the fragment has no activity attached.
        activity?.let {
            it.setTransparentNavigation(R.color.white, R.color.white)
        }
        progressBar.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/** The activities' full screen loading fragment. */
typealias BaseLoadingFragment = LoadingFragment

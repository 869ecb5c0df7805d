/*
 * Fragment that inflates a layout holding one progress bar and ties the bar to the lifecycle,
 * showing it on resume and hiding it on stop. The bar is looked up through a view delegate when
 * first used.
 */
package com.fentarix.buses.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fentarix.buses.common.extension.findView
import com.fentarix.buses.common.util.ContentLoadingProgressBar
import com.oxford.bus.R

/**
 * Shows a simple full screen progress bar.
 */
class ContentLoadingFragment : Fragment() {

    private val progressBarDelegate = findView<ContentLoadingProgressBar>(R.id.progress_bar)
    private val progressBar by progressBarDelegate

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_loading, container, false)
    }

    override fun onResume() {
        super.onResume()
        progressBar.show()
    }

    /**
     * Hidden on stop rather than on destroy, so the bar is shown again on every return to the
     * foreground.
     */
    override fun onStop() {
        super.onStop()
        progressBar.hide()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {}
}

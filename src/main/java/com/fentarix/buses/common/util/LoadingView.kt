/*
 * Pairs a ContentLoadingProgressBar with an optional caption, inflated from view_loading. The
 * caption comes from the LoadingView styleable attribute. The bar is asked to show when this view
 * is attached and to hide when it is detached, so the bar's start delay and minimum display time
 * apply to the time this view is on screen.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import app.ui.ids.ViewStyleable
import com.fentarix.buses.common.extension.hide
import com.fentarix.buses.common.extension.show
import com.fentarix.buses.common.extension.viewById
import com.oxford.bus.R

class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val loadingText by viewById<TextView>(R.id.loading_text)
    val progressBar by viewById<ContentLoadingProgressBar>(R.id.progress_bar)

    init {
        inflate(context, R.layout.view_loading, this)
        val attributes = context.obtainStyledAttributes(attrs, ViewStyleable.LoadingView)
        val contentText = (attributes.getString(0) ?: attributes.getNonResourceString(0))?.let { if (it.isNotEmpty()) it else null }
        // Empty or missing text hides the caption instead of leaving a blank line.
        if (contentText != null) {
            loadingText.text = contentText
            loadingText.show()
        } else {
            loadingText.hide()
        }
        attributes.recycle()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        progressBar.show()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressBar.hide()
    }

    /**
     * Only changes the text; a caption hidden in init stays hidden.
     */
    fun setLoadingText(text: String) {
        loadingText.text = text
    }
}

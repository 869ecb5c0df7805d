/*
 * Shows an error message with an optional icon, inflated from view_error and configured from the
 * ErrorView styleable attributes; the setText overloads replace the message later.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import app.ui.ids.ViewStyleable
import com.fentarix.buses.common.extension.viewById
import com.oxford.bus.R

class ErrorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    private val errorIcon by viewById<ImageView>(R.id.error_icon)
    private val errorMessage by viewById<TextView>(R.id.error_message)

    init {
        inflate(context, R.layout.view_error, this)
        val attributes = context.obtainStyledAttributes(attrs, ViewStyleable.ErrorView)
        // Index 0 is the message, read as a resource or a literal; an empty or missing value falls
        // back to error_text_generic.
        val contentText = (attributes.getString(0) ?: attributes.getNonResourceString(0))?.let { if (it.isNotEmpty()) it else null }
                ?: context.getString(R.string.error_text_generic)
        errorMessage.text = contentText
        // Index 1 is the icon; without one the ImageView is GONE so it takes no space.
        val contentIcon = attributes.getDrawable(1)
        errorIcon.visibility = if (contentIcon == null) View.GONE else View.VISIBLE
        contentIcon?.let { errorIcon.setImageDrawable(it) }
        // Recycled only after both attributes are read; the TypedArray must not be used
        // afterwards.
        attributes.recycle()
    }

    fun setText(text: String) {
        errorMessage.text = text
    }

    fun setText(id: Int) {
        errorMessage.setText(id)
    }
}

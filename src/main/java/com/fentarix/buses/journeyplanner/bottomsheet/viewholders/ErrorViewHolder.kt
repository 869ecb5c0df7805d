/*
 * Shows a search error as text and exposes a retry button for the caller to wire up; this class
 * sets no listener on the button.
 */
package com.fentarix.buses.journeyplanner.bottomsheet.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.ErrorMessages
import com.oxford.bus.R

/**
 * View holder for a search result for an error during search
 */
class ErrorViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    private val errorMessageView: TextView = view.findViewById(R.id.error_message)
    val retryButton: Button = view.findViewById(R.id.retry_button)

    /**
     * errorMessage is a string resource id passed to ErrorMessages with the throwable; when it is
     * null, search_error_text is used.
     */
    fun showError(throwable: Throwable, errorMessage: Int? = null) {
        errorMessageView.text = ErrorMessages.getErrorMessage(throwable, itemView.context, errorMessage ?: R.string.search_error_text)
    }
}

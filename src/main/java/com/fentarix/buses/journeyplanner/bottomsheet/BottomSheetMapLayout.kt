/*
 * Search header for the bottom sheet, with two states: a clickable search button showing an icon
 * and label, or a search input with a back button. The controller calls showSearchButton for map
 * mode and showPlaceHint for search mode, and calls show or hide to swap the whole view against
 * the stop-details layout. At construction the back and clear buttons are aligned to the search
 * button, either at once or after their next layout.
 */
package com.fentarix.buses.journeyplanner.bottomsheet

import androidx.core.view.ViewCompat
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.fentarix.buses.common.extension.alignTo
import com.fentarix.buses.common.extension.bindView
import com.fentarix.buses.common.util.ContentLoadingProgressBar
import com.oxford.bus.R

class BottomSheetMapLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * View.inflate with a parent attaches the layout and returns that parent, so root is this view
     * and show/hide toggle the whole layout; it is declared first so the child views exist before
     * init reads them.
     */
    private val root: View = inflate(context, R.layout.view_bottom_sheet_search, this)
    val searchButton by bindView<View>(R.id.search_button)
    val backButton by bindView<View>(R.id.back_button)
    val clearButton by bindView<View>(R.id.clear)
    val progressBar by bindView<ContentLoadingProgressBar>(R.id.progress_bar)
    val searchInput by bindView<EditText>(R.id.search_input)
    private val searchIcon by bindView<View>(R.id.search_icon)
    private val searchButtonLabel by bindView<TextView>(R.id.search_button_label)

    init {
        // Align the back and clear buttons with the search button once they have been laid out.
        if (ViewCompat.isLaidOut(backButton) && !backButton.isLayoutRequested) {
            backButton.alignTo(searchButton, context)
        } else {
            // Not laid out yet, so alignment waits for the next layout pass; the listener removes
            // itself first so it aligns only once and later layouts do not repeat it.
            backButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    view.alignTo(searchButton, context)
                }
            })
        }

        if (ViewCompat.isLaidOut(clearButton) && !clearButton.isLayoutRequested) {
            clearButton.alignTo(searchButton, context)
        } else {
            clearButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    view.alignTo(searchButton, context)
                }
            })
        }
    }

    fun show() {
        root.visibility = View.VISIBLE
    }

    fun hide() {
        root.visibility = View.GONE
    }

    fun showSearchButton() {
        searchButton.isClickable = true
        searchIcon.visibility = View.VISIBLE
        searchButtonLabel.visibility = View.VISIBLE
        searchInput.visibility = View.GONE
        backButton.visibility = View.GONE
        // The clear button and progress bar are hidden here, but showPlaceHint leaves them as they
        // are.
        clearButton.visibility = View.GONE
        progressBar.visibility = View.GONE
    }

    fun showPlaceHint(name: String?) {
        searchButton.isClickable = false
        searchIcon.visibility = View.GONE
        searchButtonLabel.visibility = View.GONE
        // A null name gives the generic search hint; otherwise the name is lowercased into the
        // place prompt, so "Home" is inserted as "home".
        searchInput.hint = name?.let {
            context.getString(R.string.map_bottomsheet_label_set_my_place, name.lowercase())
        } ?: context.getString(R.string.search_label_hint)
        searchInput.visibility = View.VISIBLE
        backButton.visibility = View.VISIBLE
    }
}

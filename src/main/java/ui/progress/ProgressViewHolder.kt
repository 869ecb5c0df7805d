/*
 * Holds a RecyclerView row view and looks up its progress bar once, when the holder is created.
 */
package ui.progress

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fentarix.buses.common.util.ContentLoadingProgressBar
import com.oxford.bus.R

class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val progressBar: ContentLoadingProgressBar =
        view.findViewById(R.id.progress_bar)
}

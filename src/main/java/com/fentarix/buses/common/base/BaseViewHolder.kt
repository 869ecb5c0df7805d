/*
 * Plain RecyclerView view holder that only wraps the given item view.
 */
package com.fentarix.buses.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
}

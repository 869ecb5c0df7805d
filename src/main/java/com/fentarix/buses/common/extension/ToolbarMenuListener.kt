/*
 * Adapts a Kotlin lambda to Toolbar.OnMenuItemClickListener, returning the lambda's Boolean as the
 * handled flag.
 */
package com.fentarix.buses.common.extension

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar

internal class ToolbarMenuListener(
        private val callback: (MenuItem) -> Boolean
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean = callback.invoke(item)
}

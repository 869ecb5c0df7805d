/*
 * Inflates the menu resource into the toolbar and sends item clicks to callback, whose result
 * marks the click handled.
 */
package com.fentarix.buses.common.extension

import android.view.MenuItem
import androidx.annotation.MenuRes
import androidx.appcompat.widget.Toolbar

fun Toolbar.setupMenu(@MenuRes menuRes: Int, callback: (MenuItem) -> Boolean) {
    inflateMenu(menuRes)
    setOnMenuItemClickListener(ToolbarMenuListener(callback))
}

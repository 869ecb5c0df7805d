/*
 * No-op OK-button listener that lets the location-services dialog simply close.
 */
package com.fentarix.buses.journeyplanner.selectroute.search

import android.content.DialogInterface

internal object DismissLocationServicesListener : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {}
}

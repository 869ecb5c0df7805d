/*
 * Empty view model for the route options screen that adds nothing to BaseViewModel.
 */
package com.fentarix.buses.journeyplanner.selectroute.routeoptions

import com.fentarix.buses.common.base.BaseViewModel

class RouteOptionsViewModel : BaseViewModel() {
}

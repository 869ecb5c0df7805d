package com.fentarix.buses.common.util

/**
 * The base hook does nothing. Subclasses record the property so its view can be cleared later.
 */
open class ViewCacheProperty {
    // Registers the view property whose cached view should be cleared.
    open fun getValue(property: ViewProperty<*>) {
    }

    /**
     * Does not do any caching whatsoever.
     */
    object NoViewCache: ViewCacheProperty()
}

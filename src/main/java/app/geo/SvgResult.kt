/*
 * Holds the bitmap drawable rasterized from a fetched SVG.
 */
package app.geo

import android.graphics.drawable.BitmapDrawable

data class SvgResult(val bitmap: BitmapDrawable)

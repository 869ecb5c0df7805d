/*
 * Rasterises drawables, including vector resources, into ARGB_8888 bitmaps and wraps them as map
 * BitmapDescriptors. Every path ends in toBitmap; the other functions only load a resource, wrap
 * the result, or expose the same call as an extension or under a Java-friendly name.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The size defaults to the intrinsic size. Drawables that report -1 for it, such as plain colour
 * drawables, need an explicit size, or Bitmap.createBitmap throws.
 */
fun toBitmap(
    drawable: Drawable,
    width: Int = drawable.intrinsicWidth,
    height: Int = drawable.intrinsicHeight,
): Bitmap {
    // The bounds must be set before draw, or the drawable renders at its previous bounds or at
    // none.
    drawable.setBounds(0, 0, width, height)
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return bitmap
}

fun toBitmapDescriptor(drawable: Drawable): BitmapDescriptor =
    BitmapDescriptorFactory.fromBitmap(toBitmap(drawable))

fun vectorToBitmap(context: Context, @DrawableRes vectorResId: Int): Bitmap {
    // The !! throws if the resource id cannot be loaded as a drawable.
    return toBitmap(AppCompatResources.getDrawable(context, vectorResId)!!)
}

fun vectorToBitmapDescriptor(context: Context, @DrawableRes vectorResId: Int): BitmapDescriptor =
    BitmapDescriptorFactory.fromBitmap(vectorToBitmap(context, vectorResId))

fun drawableToBitmap(drawable: Drawable): Bitmap = toBitmap(drawable)

@JvmName("drawableToBitmapOf")
fun Drawable.drawableToBitmap(): Bitmap = toBitmap(this)

fun drawableToBitmapDescriptor(drawable: Drawable): BitmapDescriptor = toBitmapDescriptor(drawable)

@JvmName("drawableToBitmapDescriptorOf")
fun Drawable.drawableToBitmapDescriptor(): BitmapDescriptor = toBitmapDescriptor(this)

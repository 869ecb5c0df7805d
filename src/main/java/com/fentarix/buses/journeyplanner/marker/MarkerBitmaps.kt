/*
 * Builds map marker bitmaps: a bus badge turned to a bearing with a small white bus icon drawn at
 * its centre, and copies of a marker bitmap with a bold text label added below or above it.
 * createBusMarker draws its chosen vector through vectorToBitmap, passes it to rotateBitmap, then
 * paints the icon onto the rotated result, so the icon stays upright while the badge turns. The
 * label functions only copy the bitmap they are given and draw that copy and the text into a new,
 * taller ARGB_8888 bitmap.
 */
@file:JvmName("MarkerBitmaps")

package com.fentarix.buses.journeyplanner.marker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Paint.ANTI_ALIAS_FLAG
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import com.fentarix.buses.common.extension.dpToPx
import com.fentarix.buses.common.util.drawableToBitmap
import com.fentarix.buses.common.util.vectorToBitmap
import com.oxford.bus.R

fun createBusMarker(
    context: Context,
    bearing: Float,
    isActive: Boolean,
    @DrawableRes activeMarkerResId: Int = R.drawable.ic_map_badge_bus,
    @DrawableRes inactiveMarkerResId: Int = R.drawable.ic_bus_disabled
): BitmapDrawable {

    // The vector is picked by isActive and rotated before the icon is drawn, so only the badge
    // turns with the bearing.
    val markerBitmap = rotateBitmap(
        if (isActive) {
            vectorToBitmap(context, activeMarkerResId)
        } else {
            vectorToBitmap(context, inactiveMarkerResId)
        },
        bearing
    )

    val biWhite = AppCompatResources.getDrawable(context, R.drawable.ic_icon_bus_small)!!
        .apply {
            setTint(context.getColor(R.color.white))
        }
        .drawableToBitmap()

    // These offsets centre the icon and are taken from the rotated bitmap's size, which can be
    // larger than the source for angles that are not multiples of 90 degrees. For example, a 48 by
    // 48 marker and a 20 by 20 icon give offsets of 14 and 14.
    val padding = (markerBitmap.width / 2 - biWhite.width / 2).toFloat()
    val dest = (markerBitmap.height / 2 - biWhite.height / 2).toFloat()

    Canvas(markerBitmap).drawBitmap(biWhite, padding, dest, null)

    return BitmapDrawable(context.resources, markerBitmap)
}

/**
 * Turns the bitmap about its centre by bearing degrees, and the filter flag smooths the resampled
 * pixels.
 */
fun rotateBitmap(source: Bitmap, bearing: Float): Bitmap {
    val matrix: Matrix = Matrix()
    matrix.postRotate(bearing, (source.width / 2).toFloat(), (source.height / 2).toFloat())
    return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
}

fun drawLabel(context: Context, bitmap: Bitmap, gText: String): Bitmap {
    with(context.resources) {
        // The copy keeps the source config, or uses ARGB_8888 when that config is null.
        val bitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val paint = Paint(ANTI_ALIAS_FLAG)
        paint.color = Color.BLACK
        paint.textSize = context.resources.dpToPx(10f)
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)

        val bounds = Rect()
        paint.getTextBounds(gText, 0, gText.length, bounds)
        // x centres the text, so a 40 px wide bitmap with 20 px wide text gives 10. y puts the
        // text baseline one text height below the bottom edge of the original bitmap.
        val x: Int = (bitmapCopy.width - bounds.width()) / 2
        val y: Int = bounds.height() + bitmap.height

        // The height grows by the text height plus margin_small, which getDimension returns in
        // pixels through the Resources receiver.
        val newBitmap = Bitmap.createBitmap(
            bitmapCopy.width,
            (
                bitmapCopy.height +
                    bounds.height() +
                    getDimension(
                        R.dimen.margin_small
                    )
                ).toInt(),
            Bitmap.Config.ARGB_8888
        )

        Canvas(newBitmap).apply {
            drawBitmap(bitmapCopy, 0f, 0f, null)
            drawText(gText, x.toFloat(), y.toFloat(), paint)
        }

        return newBitmap
    }
}

fun drawColoredLabel(context: Context, bitmap: Bitmap, gText: String, textColor: Int): Bitmap {
    with(context.resources) {
        val bitmapCopy = bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, true)
        val paint = Paint(ANTI_ALIAS_FLAG)
        paint.color = textColor
        paint.textSize = context.resources.dpToPx(12f)
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE)
        paint.typeface = Typeface.create(paint.typeface, Typeface.BOLD)

        val bounds = Rect()
        paint.getTextBounds(gText, 0, gText.length, bounds)
        val x: Int = (bitmapCopy.width - bounds.width()) / 2
        val y: Int = bounds.height()

        val newBitmap = Bitmap.createBitmap(
            bitmapCopy.width,
            (
                bitmapCopy.height +
                    bounds.height() +
                    getDimension(
                        R.dimen.margin_small
                    )
                ).toInt(),
            Bitmap.Config.ARGB_8888
        )

        Canvas(newBitmap).apply {
            // The copy is pushed down by the text height plus the margin, so the label drawn at
            // baseline y sits above it.
            drawBitmap(
                bitmapCopy,
                0f,
                bounds.height() +
                    getDimension(R.dimen
                        .margin_small),
                null
            )
            drawText(gText, x.toFloat(), y.toFloat(), paint)
        }
        return newBitmap
    }
}

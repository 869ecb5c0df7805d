/*
 * Turns a TicketColor's hex strings into Android colour ints and derives ticket backgrounds from
 * them. parseColor normalises, parses and fades the colours for the other helpers. Those helpers
 * then either lighten a single colour or pick two list entries by the ticket's angle, and
 * TicketColors wraps them as plain calls.
 */
package app.ticket.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.di.util.RxErrorHandler
import com.fentarix.domain.wallet.detail.TicketColor
import com.oxford.bus.R
import timber.log.Timber
import kotlin.math.roundToInt
import kotlin.math.sqrt

fun TicketColor.createGradientBackground(context: Context): GradientDrawable? {
    val colors = parseColor(context)

    val colorBL: Int
    val colorTR: Int

    if (colors.isEmpty()) {
        return null
    } else if (colors.size == 1) {
        // With one colour, 0.2 is added to its HSL lightness; HSLToColor returns an opaque colour,
        // so the alpha is set again below.
        colorBL = colors[0].let { color ->
            FloatArray(3).apply {
                ColorUtils.colorToHSL(color, this)
                set(2, get(2) + 0.2f)
            }.let {
                ColorUtils.HSLToColor(it)
            }
        }

        colorTR = colors[0]
    } else {
        colorBL = pickLeftHueColor(
            colors,
            colorAngle ?: 0
        )

        colorTR = pickRightHueColor(
            colors,
            colorAngle ?: 0
        )
    }

    // 0.2f * 255 = 51, about 20% opacity for both ends.
    val colorBLTrans =
        ColorUtils.setAlphaComponent(colorBL, 0.2f.times(255).toInt())
    val colorTrTrans =
        ColorUtils.setAlphaComponent(colorTR, 0.2f.times(255).toInt())

    return GradientDrawable(
        GradientDrawable.Orientation.TL_BR,
        intArrayOf(colorBLTrans, colorTrTrans)
    )
}

fun TicketColor.statusbarColor(context: Context): Int {
    val colors = parseColor(context)

    // With several colours, the left-hue pick is moved 10% toward white and keeps its alpha, which
    // is 51 from parseColor.
    return when {
        colors.size == 1 ->
            FloatArray(3).apply {
                ColorUtils.colorToHSL(colors[0], this)
                set(2, get(2) + 0.2f)
            }.let {
                ColorUtils.HSLToColor(it)
            }.let {
                ColorUtils.setAlphaComponent(it, 0.2f.times(255).toInt())
            }

        else -> pickLeftHueColor(
            colors,
            colorAngle ?: 0
        ).let { color ->
            blendWithWhite(color, fraction = 0.1f)
        }
    }
}

fun TicketColor.parseColor(
    context: Context,
    makeTransparent: Boolean = true
): List<Int> {
    val defaultColor = ContextCompat.getColor(
        context, R.color.grey
    )
    return colors.map { c ->
        if (c.startsWith("#")) {
            c
        } else {
            "#$c"
        }
    }
        .map { c ->
            try {
                Color.parseColor(c)
            } catch (e: IllegalArgumentException) {
                // A bad entry is logged with the whole TicketColor, reported, and replaced by grey
                // without dropping the rest.
                Timber.e(e, "Could not parse ticket color: $this")
                RxErrorHandler.reportError(e)
                defaultColor
            }
        }
        .ifEmpty {
            // An empty list yields one grey entry, so callers always get at least one colour.
            listOf<Int>(defaultColor)
        }
        .map {
            // Any alpha in the hex string is overwritten: 51, or 255 when makeTransparent is
            // false.
            ColorUtils.setAlphaComponent(
                it,
                if (makeTransparent) 0.2f.times(255).toInt() else 255
            )
        }
}

private fun pickLeftHueColor(colors: List<Int>, angle: Int): Int =
    pickHueColor(colors, -45, angle)

private fun pickRightHueColor(colors: List<Int>, angle: Int): Int =
    pickHueColor(colors, 135, angle)

private fun pickHueColor(colors: List<Int>, targetAngle: Int, angle: Int): Int {
    // For target -45 at angle 0 the fraction is 315 / 360 = 0.875. Kotlin's % keeps the sign, so
    // at angle 400 the remainder -85 is clamped to 0.
    val position = (
            ((targetAngle - angle + 360) % 360) / 360f
            ).coerceIn(
        minimumValue = 0f,
        maximumValue = 1f
    )

    // With four colours, 4 * 0.875 = 3.5 gives index 3; target 135 at angle 0 gives 0.375 and
    // index 1.
    return colors[
            (colors.size * position).toInt() % colors.size
    ]
}

/**
 * The weights sum to 1, so grey at 128 per channel scores 128 and counts as dark; alpha is
 * ignored.
 */
fun isLightColor(color: Int): Boolean {
    val r = Color.red(color).toDouble()
    val g = Color.green(color).toDouble()
    val b = Color.blue(color).toDouble()

    // Perceived brightness; the color counts as light from 130 up
    return sqrt(r * r * .299 + g * g * .587 + b * b * .114).toInt() >= 130
}

fun blendWithWhite(color: Int, fraction: Float): Int {
    // With fraction 0.1, a red channel of 200 becomes 200 * 0.9 + 255 * 0.1 = 205.5, rounded to
    // 206; alpha is kept.
    val percentage = 1f - fraction
    val inverse = 1f - percentage

    val alpha = Color.alpha(color)

    val r = Color.red(color) * percentage + 255 * inverse
    val g = Color.green(color) * percentage + 255 * inverse
    val b = Color.blue(color) * percentage + 255 * inverse

    return Color.argb(
        alpha,
        r.roundToInt().coerceAtMost(255),
        g.roundToInt().coerceAtMost(255),
        b.roundToInt().coerceAtMost(255)
    )
}

/**
 * The colour helpers above, called as TicketColors.x(ticketColor, ...).
 */
object TicketColors {
    fun createGradientBackground(ticketColor: TicketColor, context: Context): GradientDrawable? =
        ticketColor.createGradientBackground(context)

    fun parseColors(ticketColor: TicketColor, context: Context, makeTransparent: Boolean = true): List<Int> =
        ticketColor.parseColor(context, makeTransparent)

    fun isLightColor(color: Int): Boolean = app.ticket.ui.isLightColor(color)
}

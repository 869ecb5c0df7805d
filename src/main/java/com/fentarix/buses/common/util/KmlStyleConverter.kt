/*
 * Turns each ExtendedData block in a KML string into a KML Style element, built from the block's
 * stroke, stroke-opacity, stroke-width, fill and fill-opacity Data values. The text outside the
 * blocks is kept in order. Fill colours have their hex pairs reversed, opacities become a
 * two-hex-digit alpha prefix, and stroke widths pass through the DimensionConverter. The result is
 * null when no block is found, when the split disagrees with the matches, or when any step throws.
 */
package com.fentarix.buses.common.util

import app.di.util.RxErrorHandler

/**
 * Holds no state apart from the converter, so one instance can convert many strings.
 */
class KmlStyleConverter(private val dpConverter: DimensionConverter) {

    companion object {
        /**
         * dataTag appends the quoted name and ">", producing for example <Data name="fill">.
         */
        private const val data_open_tag = """<Data name="""
        private const val data_close_tag = """</Data>"""
        private const val data_value_close_tag = "</value>$data_close_tag"
        private const val stroke = "stroke"
        private const val stroke_opacity = "stroke-opacity"
        private const val stroke_width = "stroke-width"
        private const val fill = "fill"
        private const val fill_opacity = "fill-opacity"
        private const val extended_data_open_tag = "<ExtendedData>"
        private const val extended_data_close_tag = "</ExtendedData>"
    }

    /**
     * Replaces each <ExtendedData> block with a KML <Style> built from its stroke and fill data.
     *
     * Example input data (on a single line)
     * <ExtendedData><Data name="stroke"><value>#ff0000</value></Data><Data name="stroke-opacity"><value>1</value></Data><Data name="stroke-width"><value>2</value></Data><Data name="fill"><value>#ff0000</value></Data><Data name="fill-opacity"><value>0.5</value></Data></ExtendedData>
     */
    fun convertExtendedData(kmlData: String): String? {
        // Both tags must be present, otherwise the method returns null without parsing.
        if (kmlData.contains(extended_data_open_tag) && kmlData.contains(extended_data_close_tag)) {
            try {
                val trimmedKmlData = kmlData.trim()
                // The match is non-greedy, so adjacent blocks are matched one by one. Since "."
                // does not cross line breaks, a block split over several lines is not matched.
                val regex = "$extended_data_open_tag.*?$extended_data_close_tag".toRegex()
                // For n matches the split gives n+1 pieces. "a<ExtendedData>x</ExtendedData>b"
                // splits into "a" and "b", with one match between them.
                val contentBetweenTags = regex.split(trimmedKmlData)
                val extendedDataTagContents = regex.findAll(trimmedKmlData).toList()
                // The check below guarantees that contentBetweenTags[index] and last() exist while
                // the output is rebuilt.
                if (extendedDataTagContents.isEmpty() || contentBetweenTags.size - 1 != extendedDataTagContents.size) {
                    return null
                }
                // The output interleaves piece i, then the Style built from block i, and ends with
                // the final piece.
                return buildString {
                    extendedDataTagContents.forEachIndexed { index, extendedDataTagContent ->
                        append(contentBetweenTags[index])
                        val extendedDataTagContentString = extendedDataTagContent.value

                        val strokeColor = extractDataValue(
                            dataDataTagContent = extendedDataTagContentString,
                            name = stroke,
                        )?.removePrefix("#")

                        val strokeOpacity = extractDataValue(
                            dataDataTagContent = extendedDataTagContentString,
                            name = stroke_opacity,
                        )?.toFloatOrNull()

                        // Only whole numbers are accepted, so "2.5" gives no width. The pixel
                        // value is truncated to an Int.
                        val strokeWidth = extractDataValue(
                            dataDataTagContent = extendedDataTagContentString,
                            name = stroke_width,
                        )?.toIntOrNull()?.let { dpConverter.toPx(it.toFloat()).toInt() }

                        // KML stores colors in hex as aabbggrr, so the rrggbb fill color
                        // is reversed to bbggrr
                        val fillColor = extractDataValue(
                            dataDataTagContent = extendedDataTagContentString,
                            name = fill,
                        )?.removePrefix("#")?.reverseHexPairs()

                        val fillOpacity = extractDataValue(
                            dataDataTagContent = extendedDataTagContentString,
                            name = fill_opacity,
                        )?.toFloatOrNull()

                        // A block with only a width, or with no recognised values, produces no
                        // Style and is removed from the output.
                        if (strokeColor != null || fillColor != null) {
                            append("<Style>")

                            append("<LineStyle>")
                            // Format: aarrggbb
                            val finalStrokeColor = strokeColor?.let { "${strokeOpacity?.let(::opacityToHex) ?: "ff"}$it" }
                            finalStrokeColor?.let {
                                append("<color>")
                                append(it)
                                append("</color>")
                            }
                            strokeWidth?.let {
                                append("<width>")
                                append(it)
                                append("</width>")
                            }
                            // LineStyle is emitted even when it has no color and no width.
                            append("</LineStyle>")

                            // Format: aabbggrr
                            val finalFillColor = fillColor?.let { "${fillOpacity?.let(::opacityToHex) ?: "ff"}$it" }
                            finalFillColor?.let {
                                append("<PolyStyle>")
                                append("<color>")
                                append(it)
                                append("</color>")
                                append("</PolyStyle>")
                            }

                            append("</Style>")
                        }
                    }
                    // The text after the last block is added once, after the loop.
                    append(contentBetweenTags.last())
                }
            } catch (e: Throwable) {
                // Any failure, such as a fill value shorter than six characters in
                // reverseHexPairs, is reported and leads to a null result.
                RxErrorHandler.reportError(e)
                return null
            }
        }
        return null
    }

    private fun dataTag(name: String) = """$data_open_tag"$name">"""

    private fun extractDataValue(
        dataDataTagContent: String,
        name: String,
    ): String? = extractBetween(
        inputStr = dataDataTagContent,
        startStr = "${dataTag(name)}<value>",
        endStr = data_value_close_tag,
    )

    /**
     * The result is null when the start marker is absent, when no end marker follows it, or when
     * the value between them is empty.
     */
    private fun extractBetween(
        inputStr: String,
        startStr: String,
        endStr: String,
    ): String? = inputStr
        .substringAfter(startStr, "")
        .substringBefore(endStr, "")
        .takeIf { it.isNotEmpty() }

    /**
     * The result is truncated, not rounded. For example 0.5 becomes 127, which is "7f", and 0.02
     * becomes 5, padded to "05".
     */
    private fun opacityToHex(opacity: Float): String? {
        if (opacity < 0f || opacity > 1f) return null
        val opacityHex = (opacity * 255).toInt().toString(16)
        return if (opacityHex.length < 2) {
            "0$opacityHex"
        } else {
            opacityHex
        }
    }

    // turns ffff00 into 00ffff
    private fun String.reverseHexPairs(): String {
        // Only the first six characters are used, and a shorter string throws.
        return substring(4, 6) + substring(2, 4) + substring(0, 2)
    }
}

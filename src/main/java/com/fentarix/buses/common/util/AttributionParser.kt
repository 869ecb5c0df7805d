/*
 * Turns an XML resource of credited libraries into a list of Attribution objects using a pull
 * parser. parse walks to the single <attributions> element, parseAttributions collects each
 * <attribution> child, and parseAttribution fills the four fields from its children through
 * readTagText. Each helper leaves the parser on the end tag of the element it read, so the
 * caller's next() lands on the following sibling or on the parent's end tag. An unexpected tag, a
 * missing field or an unknown license key throws IllegalArgumentException.
 */
package com.fentarix.buses.common.util

import android.content.Context
import android.net.Uri
import androidx.collection.ArrayMap
import org.xmlpull.v1.XmlPullParser

/**
 * An attributions XML parser. This parser expects files of the form:
 * ```
 * <?xml version="1.0" encoding="utf-8"?>
 * <attributions>
 *     <attribution>
 *         <name>Some Library</name>
 *         <url>https://library.example/</url>
 *         <copyright>Copyright (c) The Library Authors</copyright>
 *         <license>bsd-3</license>
 *     </attribution>
 *     <attribution>
 *         <name>Other Library</name>
 *         <url>https://other-library.example/</url>
 *         <copyright>Copyright (c) The Other Library Authors</copyright>
 *         <license-text>Full license text [...]</license-text>
 *     </attribution>
 * </attributions>
 * ```
 */
object AttributionParser {

    /**
     * Lookup for license keys beyond the four built into parseLicense; a key absent from both
     * makes parseLicense throw.
     */
    private val registeredLicenses = ArrayMap<String, License>()

    fun loadFromResource(context: Context, resource: Int): List<Attribution> {
        // Resources.getXml returns an XmlResourceParser, which is an XmlPullParser, so compiled
        // XML resources go through the same parse path.
        val parser = context.resources.getXml(resource)
        return parse(parser)
    }

    fun parse(parser: XmlPullParser): List<Attribution> {
        var result: List<Attribution>? = null
        // Loops until an end event; each branch either moves on, returns or throws.
        while (true) {
            when (parser.next()) {
                XmlPullParser.START_DOCUMENT -> {
                    // Ignore, element tag will follow
                }
                XmlPullParser.START_TAG -> when (parser.name) {
                    "attributions" -> {
                        // A second <attributions> element throws rather than replacing the first
                        // list.
                        result?.let {
                            throw IllegalArgumentException(
                                "The file contained multiple <attributions> tags @ ${parser.lineNumber}")
                        } ?: run {
                            // parseAttributions consumes everything up to and including the
                            // closing </attributions>, so the next event here is the end of the
                            // document.
                            result = parseAttributions(parser)
                        }
                    }
                }
                // Reaching an end without having seen <attributions> throws instead of returning
                // an empty list.
                XmlPullParser.END_DOCUMENT, XmlPullParser.END_TAG ->
                    // Done
                    return result
                        ?: throw IllegalArgumentException("No attributions found in the given file")
                else ->
                    throw IllegalArgumentException(
                        "Malformed document @ ${parser.lineNumber}")
            }
        }
    }

    private fun parseAttribution(parser: XmlPullParser): Attribution {
        parser.require(XmlPullParser.START_TAG, null, "attribution")

        // The position of the opening tag is captured before the children move the parser, so
        // missing-field errors point at this element.
        val startLine = parser.lineNumber
        val startColumn = parser.columnNumber
        var name: String? = null
        var url: Uri? = null
        var copyright: String? = null
        var license: License? = null

        while (true) {
            // Each child helper consumes its own end tag, so the first END_TAG seen here is
            // </attribution>.
            if (parser.next() == XmlPullParser.END_TAG) break
            // Skips whitespace text between child tags.
            if (parser.eventType != XmlPullParser.START_TAG) continue

            // A repeated tag overwrites the earlier value; if both <license> and <license-text>
            // appear, whichever comes later wins.
            when (val tag = parser.name) {
                "name" -> name = parseName(parser)
                "url" -> url = parseUrl(parser)
                "copyright" -> copyright = parseCopyright(parser)
                "license" -> license = parseLicense(parser)
                "license-text" -> license = parseLicenseText(parser)
                else -> throw IllegalArgumentException("Unknown tag $tag")
            }
        }

        // The checks run in field order, so an attribution missing several fields reports only the
        // first one.
        name ?: throw IllegalArgumentException("License at $startLine,$startColumn had no name")
        url ?: throw IllegalArgumentException("License at $startLine,$startColumn had no url")
        copyright ?: throw IllegalArgumentException(
            "License at $startLine,$startColumn had no copyright")
        license ?: throw IllegalArgumentException(
            "License at $startLine,$startColumn had no license")

        return Attribution(name, url, copyright, license)
    }

    private fun parseAttributions(parser: XmlPullParser): MutableList<Attribution> {
        val result: MutableList<Attribution> = ArrayList()
        while (true) {
            // Stops at </attributions>; each <attribution> is fully consumed by parseAttribution.
            if (parser.next() == XmlPullParser.END_TAG) break
            if (parser.eventType != XmlPullParser.START_TAG) continue

            when (parser.name) {
                "attribution" -> result.add(parseAttribution(parser))
                else -> throw IllegalArgumentException(
                    "Unknown tag ${parser.name} at line ${parser.lineNumber}")
            }
        }

        return result
    }

    private fun parseCopyright(parser: XmlPullParser): String =
        readTagText(parser, "copyright")

    private fun parseLicense(parser: XmlPullParser): License {
        val key = readTagText(parser, "license")
        // Built-in keys are matched exactly, e.g. "bsd-3" gives License.BSD_3, while "BSD-3" falls
        // through to the registry.
        return when (key) {
            "mit" -> License.MIT
            "bsd-2" -> License.BSD_2
            "bsd-3" -> License.BSD_3
            "apache-2" -> License.APACHE_2
            else -> registeredLicenses[key]
                ?: throw IllegalArgumentException(
                    "Unknown license $key. Did you forget to register it?")
        }
    }

    /**
     * The text is trimmed before it is wrapped in a License.
     */
    private fun parseLicenseText(parser: XmlPullParser): License =
        License(readTagText(parser, "license-text")
            .trim()
            .replace(Regex(""), "\n"))

    private fun parseName(parser: XmlPullParser): String = readTagText(parser, "name")

    private fun readText(parser: XmlPullParser): String {
        // Only a TEXT event directly after the start tag counts, so an empty element such as
        // <name/>, or one that starts with a nested tag, throws.
        if (parser.next() == XmlPullParser.TEXT) {
            val result = parser.text
            // nextTag moves past the text to the following tag, which readTagText then requires to
            // be this element's end tag.
            parser.nextTag()
            return result
        } else {
            throw IllegalArgumentException(
                "Tag ${parser.name} at line ${parser.lineNumber} is missing text contents")
        }
    }

    private fun parseUrl(parser: XmlPullParser) =
        Uri.parse(readTagText(parser, "url"))

    private fun readTagText(parser: XmlPullParser, tag: String): String {
        // Confirms that the caller dispatched on the right tag; require throws
        // XmlPullParserException otherwise.
        parser.require(XmlPullParser.START_TAG, null, tag)
        val result = readText(parser)
        parser.require(XmlPullParser.END_TAG, null, tag)
        return result
    }
}

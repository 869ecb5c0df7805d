/*
 * Holds map text and opens it as a fresh UTF-8 byte stream on each call.
 */
package app.geo

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets

data class MapData(private val rawData: String) {
  fun openStream(): ByteArrayInputStream = ByteArrayInputStream(rawData.toByteArray(StandardCharsets.UTF_8))
}

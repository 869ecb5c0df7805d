/*
 * Stores a list of strings in a text column as a JSON array, e.g. ["a","b"], through a Moshi
 * adapter built for List<String>.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class StringListConverter(moshi: Moshi) : ColumnAdapter<List<String>, String> {

    override fun decode(databaseValue: String): List<String> {
        // Malformed JSON raises IOException, which is rethrown as IllegalArgumentException. A
        // stored JSON null also throws, so decode never returns null.
        return try {
            adapter.fromJson(databaseValue)
        } catch (exception: IOException) {
            throw IllegalArgumentException(exception)
        }
            ?: throw IllegalArgumentException("Required value was null.")
    }

    override fun encode(value: List<String>): String {
        return adapter.toJson(value)
    }

    private val adapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java))
}

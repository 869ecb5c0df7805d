package com.fentarix.buses.common.extension

import okhttp3.ResponseBody
import timber.log.Timber
import org.json.JSONException
import org.json.JSONObject

/** Drop the stacktrace elements of [this] up to and including the last one of [clazz] and return it */
fun <T : Throwable> T.removeClassFromStacktrace(clazz: Class<*>): T {
    // Find last element from the caller class and take all elements after it.
    val nonClassElementPos = stackTrace.indexOfLast { it.className == clazz.name }
    // indexOfLast gives -1 when the class is absent, leaving the trace unchanged.
    if (nonClassElementPos >= 0) {
        // Example: frames [A, X, X, B] with X as clazz keep only [B].
        stackTrace = stackTrace.copyOfRange(nonClassElementPos + 1, stackTrace.size)
    }

    return this
}

fun ResponseBody.consumeErrorMessage(): String? {
    // Any failure, including a body that isn't JSON, is passed to Timber.e and yields null.
    return try {
        val s = this.string()
        val jsonObject = JSONObject(s)
        return extractErrorMessage(jsonObject)
    } catch (e: Exception) {
        Timber.e(e)
        null
    }
}


/**
 * A top-level "message" wins; otherwise the first nested object, in key order, holding a message.
 * An empty message or "{}" gives null.
 */
private fun extractErrorMessage(json: JSONObject): String? {
    val keys = json.keys().toList()
    return if (keys.contains("message")) {
        val message = json.getString("message")
        val isNotEmpty = message.isNotEmpty() && message != "{}"
        if (isNotEmpty) message else null
    } else {
        keys.mapNotNull {
            try {
                val jsonObject = json.getJSONObject(it)
                extractErrorMessage(jsonObject)
            } catch (ex: JSONException) {
                // Values that aren't objects are skipped.
                null
            }
        }.firstOrNull()
    }
}

private fun <T> Iterator<T>.toList(): List<T> {
    val list = ArrayList<T>()
    while (hasNext()) {
        list.add(next())
    }
    return list
}

/** Logs [error] with the frames of [clazz] dropped from its stacktrace. */
fun logError(error: Throwable, clazz: Class<*>) {
    Timber.e(error.removeClassFromStacktrace(clazz))
}

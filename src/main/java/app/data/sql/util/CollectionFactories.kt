/*
 * Creates a copy-on-write list of queries and an insertion-ordered linked set.
 */
package app.data.sql.util

import com.squareup.sqldelight.Query
import java.util.concurrent.CopyOnWriteArrayList

internal fun newCopyOnWriteList(): MutableList<Query<*>> = CopyOnWriteArrayList()

internal fun <T> newLinkedSet(): MutableSet<T> = LinkedHashSet()

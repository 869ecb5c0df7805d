/*
 * Adds state checks that work on a Resource of any type.
 */
package app.di.util

fun Resource<*>.isError() = this is Resource.Error<*>

fun Resource<*>.isLoading() = this is Resource.Loading<*>

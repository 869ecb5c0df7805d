/*
 * Immutable pair of a string type and an integer index, compared by value.
 */
package app.build.di

data class MyPlacesTypeWithIndex(val myPlacesType: String, val myPlacesIndex: Int)

/*
 * Nullable URL slot, where null means no URL has been saved yet.
 */
package app.build.di

interface StringPreferences {
  var storedUrl: String?
}

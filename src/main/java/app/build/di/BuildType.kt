/*
 * Three build variants; PreferenceEnvironmentStore maps each one to a default backend.
 */
package app.build.di

enum class BuildType {
  DEBUG,
  QA,
  RELEASE
}

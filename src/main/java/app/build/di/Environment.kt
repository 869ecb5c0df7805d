/*
 * Selectable backends, each holding the base URL that PreferenceEnvironmentStore saves and
 * returns.
 */
package app.build.di

enum class Environment(val url: String) {
  DEV("https://api.dev.transit-app.example"),
  UAT("https://api.uat.transit-app.example"),
  STAGING("https://api-staging.transit-app.example"),
  PROD("https://api.transit-app.example/")
}

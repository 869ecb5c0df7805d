/*
 * Keeps the selected backend URL in StringPreferences. On the first read with nothing stored, it
 * falls back to a default chosen from the build type and saves that default.
 */
package app.build.di

class PreferenceEnvironmentStore(
  private val preferences: StringPreferences,
  buildType: BuildType
) : EnvironmentStore {
  /**
   * After the first read stores a URL, later reads return that saved value, so the build type is
   * no longer consulted.
   */
  override val environmentUrl: String
    get() = preferences.storedUrl ?: url.also { preferences.storedUrl = it }

  override fun setEnvironment(environment: Environment) {
    preferences.storedUrl = environment.url
  }

  /**
   * Set during construction, so it is ready before environmentUrl can be read. For example, a QA
   * build starts on the STAGING URL.
   */
  private val url: String = when (buildType) {
    BuildType.DEBUG -> Environment.UAT.url
    BuildType.QA -> Environment.STAGING.url
    BuildType.RELEASE -> Environment.PROD.url
  }
}

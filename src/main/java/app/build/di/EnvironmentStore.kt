/*
 * Holds the active backend URL and lets callers switch it to another Environment.
 */
package app.build.di

interface EnvironmentStore {
  val environmentUrl: String
  fun setEnvironment(environment: Environment)
}

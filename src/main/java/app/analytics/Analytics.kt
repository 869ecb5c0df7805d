package app.analytics

/** The analytics logger under the name that some callers import: app.analytics.Analytics. */
typealias Analytics = AnalyticsLogger

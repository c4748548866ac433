package app.analytics.enrich

/** Options of [Analytics.load]; the app sets none. */
class LoadOptions

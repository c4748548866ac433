package app.analytics.enrich

/** A screen shown, with its [parameters] (the same map as [params]). */
class AnalyticsScreenEvent : ScreenEvent() {
    var parameters: Map<String, Any?>? by this::properties
}

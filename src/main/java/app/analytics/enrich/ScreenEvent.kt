package app.analytics.enrich

/** A screen shown, named by [screenName] (also set as [name] or [screen]). */
open class ScreenEvent : AnalyticsEvent() {
    var screenName: String by this::name
    var screen: String by this::name
}

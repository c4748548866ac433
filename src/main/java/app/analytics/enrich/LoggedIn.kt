package app.analytics.enrich

/** A sign-in to an existing account. */
class LoggedIn : AmpliEvent {
    override val eventType: String get() = "Logged in"
    override val eventProperties: Map<String, Any?>? get() = null
}

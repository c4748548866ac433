package app.analytics.enrich

/** The contact screen opened. */
class ContactEvent : ScreenEvent()

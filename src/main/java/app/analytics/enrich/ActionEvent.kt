package app.analytics.enrich

/** An action of the user, named by [name] ("Rate app"). */
class ActionEvent : AnalyticsEvent()

package app.analytics.enrich

/**
 * An event named by the caller ("Download quiz", "Open subject", ...) with the properties it sets.
 * [params] is the same map as [properties].
 */
open class AnalyticsEvent : AmpliEvent {
    var name: String = ""
    var properties: Map<String, Any?>? = null
    var params: Map<String, Any?>? by this::properties

    override val eventType: String get() = name
    override val eventProperties: Map<String, Any?>? get() = properties

    /** The revision list filter, sent as `revision_filter`. */
    enum class RevisionFilter(val analyticsValue: String) {
        ALL("all"),
        LESSONS("lessons"),
        QUIZZES("quizzes"),
    }

    /** Actions sent as events of their own. */
    enum class Action(val target: QuizResultEvent.ClickTarget) : AmpliEvent {
        /** The quiz is started again from its results. */
        REDO_QUIZ(QuizResultEvent.ClickTarget.REDO_QUIZ);

        override val eventType: String get() = target.eventType
        override val eventProperties: Map<String, Any?> get() = target.eventProperties
    }
}

package app.analytics.enrich

/** A button of the quiz result screen clicked; the values match `quiz_result_displayed_buttons`. */
object QuizResultEvent {
    enum class ClickTarget(val value: String) : AmpliEvent {
        REDO_QUIZ("redo_quiz"),
        NEXT_QUIZ("next_quiz"),
        RELATED_LESSON("related_lesson");

        override val eventType: String get() = "Click quiz result"
        override val eventProperties: Map<String, Any?> get() = mapOf("click_target" to value)
    }
}

package app.analytics.enrich

/** An answer in the premium dialog, with its [extras] (the same map as [properties]). */
class PremiumDialog : ScreenEvent() {
    var extras: Map<String, Any?>? by this::properties

    /** What opened the dialog, sent as `premium_dialog_source`. */
    enum class PremiumDialogSource(val analyticsName: String) {
        PREMIUM_QUIZ("premium_quiz"),
        PREMIUM_LESSON("premium_lesson"),
        PREMIUM_PAST_PAPER("premium_past_paper"),
        QUIZ_DOWNLOAD("quiz_download"),
        LESSON_PDF("lesson_pdf"),
    }
}

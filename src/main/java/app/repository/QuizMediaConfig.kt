package app.repository

/**
 * Sizes the quiz images are downloaded at: question images at the full size, answer images at the
 * preview size.
 */
data class QuizMediaConfig(
    val wMaxPx: Int,
    val hMaxPx: Int,
    val wPreviewPx: Int,
    val hPreviewPx: Int,
) {
    val questionWidth: Int get() = wMaxPx

    val questionHeight: Int get() = hMaxPx

    val answerWidth: Int get() = wPreviewPx

    val answerHeight: Int get() = hPreviewPx
}

package app.ui

import base.request.UiState
import com.garrino.education.community.faq.FaqViewModel

class FaqStatusHandler(
    val modelFaq: FaqViewModel,
) : (UiState<*>) -> Unit {
    /** kind 0 is the FAQ screen, the only one this handler serves. */
    constructor(kind: Int, modelFaq: FaqViewModel) : this(modelFaq)

    /**
     * Passes every UiState it receives, unchanged, to mutableFaqData.i.
     */
    override fun invoke(status: UiState<*>) {
        modelFaq.mutableFaqData.value = status
    }
}

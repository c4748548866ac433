package app.ui

import base.request.UiState
import com.garrino.education.community.faq.FaqViewModel

class FaqStatusHandler(
    val modelFaq: FaqViewModel,
) : (UiState<*>) -> Unit {
    /**
     * Passes every UiState it receives, unchanged, to mutableFaqData.i.
     */
    override fun invoke(status: UiState<*>) {
        modelFaq.mutableFaqData.i(status)
    }
}

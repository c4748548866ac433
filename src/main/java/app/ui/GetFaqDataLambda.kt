package app.ui

import com.garrino.education.community.faq.FaqViewModel

/**
 * Suspending function object; each call runs the FAQ service's execute once and returns its
 * result.
 */
class GetFaqDataLambda(
    val modelFaq: FaqViewModel
) : suspend () -> Any? {
    /** The second argument is the decompiled continuation slot; it carries nothing. */
    constructor(modelFaq: FaqViewModel, continuation: Any?) : this(modelFaq)

    override suspend fun invoke(): Any? {
        return modelFaq.getFaqData.service.execute()
    }
}

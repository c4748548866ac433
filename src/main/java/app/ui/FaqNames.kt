package app.ui

import app.binding.CardItemBinding
import app.binding.TitleTextBinding
import app.faq.FaqData
import app.faq.FaqRepository
import app.faq.FaqRepositoryHolder
import android.widget.TextView

/** The FAQ lists' names for their bindings' views and for the FAQ source. */
internal val TitleTextBinding.titleText: TextView get() = textView

/** The answer, shown under the question while the card is expanded. */
internal val CardItemBinding.collapsingCardContent: TextView get() = titleText

internal val FaqRepositoryHolder.service: FaqRepository get() = faqRepository

internal suspend fun FaqRepository.execute(): FaqData = getFaqData()

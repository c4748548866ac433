/*
 * Renders the revision screen as one RecyclerView list holding six kinds of rows: chapter titles,
 * chapter progress cards, lessons, quizzes, a filter header and a training papers link.
 * getItemViewType turns each row into a number, onCreateViewHolder inflates the matching binding
 * for that number, and onBindViewHolder picks a branch by holder class and casts the row at that
 * position back to its subtype. Taps do not navigate here; they call the lambdas and quiz listener
 * given to the constructor. New rows arrive through submitList, and the diff callback decides
 * which rows rebind.
 */
package app.revision
import com.garrino.education.community.R

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.analytics.enrich.Analytics as Analytics2
import app.analytics.enrich.AnalyticsEvent
import app.binding.CardItemBinding2
import app.binding.CircularCardBinding
import app.binding.FilterHeaderBinding
import app.binding.OutlineTitleBinding
import app.binding.ProgressCardBinding
import app.binding.TitleSubtitleBinding2
import app.feed.ChapterCardClickListener
import app.media.DownloadMediaListener

/**
 * Each constructor callback is the only way a row reaches navigation or the view model, so the
 * caller decides what every tap does.
 */
class RevisionAdapter(
    private val context: Context,
    private val onFilterSelected: (RevisionViewModel.FilterType) -> Unit,
    private val displayLessonList: (chapterId: String, chapterTitle: String) -> Unit,
    private val displayQuizList: (chapterId: String, chapterTitle: String) -> Unit,
    private val displayPremiumAccessDialogForLesson: (lessonId: String, lessonTitle: String) -> Unit,
    private val onLessonClick: (lessonId: String, lessonTitle: String) -> Unit,
    val openTrainingPapers: () -> Unit,
    private val quizListener: QuizDownloadViewHolder.QuizActionListener
) : ListAdapter<RevisionViewModel.RevisionItem, ViewHolder>(QuizItemDiffCallback()) {

    /**
     * Created on first use and then shared by every inflation in this adapter.
     */
    private val inflater: Lazy<LayoutInflater> = lazy { LayoutInflater.from(context) }

    /**
     * Built only when the first quiz holder is created, and given the application context rather
     * than the adapter's own context.
     */
    private val repository by lazy {
        DownloadMediaListener(context.applicationContext)
    }

    /**
     * These numbers tie three places together: onCreateViewHolder switches on them, and the
     * divider checks in onBindViewHolder look for 3 as a chapter title. The when has no else
     * branch, so adding a RevisionItem subtype fails to compile until it is given a number here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is RevisionViewModel.RevisionItem.ChapterTitle -> 3
        is RevisionViewModel.RevisionItem.ChapterContent -> 4
        is RevisionViewModel.RevisionItem.Lesson -> 5
        is RevisionViewModel.RevisionItem.Quiz -> 6
        is RevisionViewModel.RevisionItem.FilterHeader -> 2
        is RevisionViewModel.RevisionItem.TrainingPapers -> 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Any number that getItemViewType does not return falls to the else branch and throws.
        return when (viewType) {
            3 -> ChapterTitleViewHolder(
                OutlineTitleBinding.inflate(
                    inflater.value,
                    parent,
                    false
                )
            )

            4 -> ChapterContentViewHolder(
                ProgressCardBinding.inflate(
                    inflater.value,
                    parent,
                    false
                )
            )

            5 -> LessonViewHolder(
                CardItemBinding2.inflate(inflater.value, parent),
                context,
                onLessonClick,
                displayPremiumAccessDialogForLesson
            )

            6 -> QuizDownloadViewHolder(
                CircularCardBinding.inflate(inflater.value, parent),
                context,
                repository,
                quizListener
            )

            2 -> FilterHeaderViewHolder(
                FilterHeaderBinding.inflate(
                    inflater.value,
                    parent,
                    false
                )
            )

            1 -> TrainingPapersViewHolder(
                TitleSubtitleBinding2.inflate(
                    inflater.value,
                    parent,
                    false
                )
            )

            else -> throw IllegalStateException(
                "Unhandled view type ${viewType} in ${RevisionAdapter::class.java.simpleName}"
            )
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // Each branch casts getItem(position) to one subtype, which holds only while
        // getItemViewType and onCreateViewHolder pair every row type with its own holder class.
        when (holder) {
            is ChapterTitleViewHolder -> {
                val item: RevisionViewModel.RevisionItem.ChapterTitle =
                    getItem(position) as RevisionViewModel.RevisionItem.ChapterTitle
                // Example: title "Algebra" with count 12 gives "Algebra (12)"; a null count leaves
                // just "Algebra".
                val displayText: String = item.count
                    ?.let { count: Int ->
                        "${item.title} ($count)"
                    }
                    ?: item.title
                val spannableString = SpannableString(displayText)
                // The span covers characters 0 until title.length, so only the title gets the main
                // title style and a count suffix keeps the default look.
                spannableString.setSpan(
                    TextAppearanceSpan(
                        context,
                        R.style.TextAppearance_MainTitle
                    ), 0, item.title.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                holder.binding.apply {
                    titleText.text = spannableString
                    // Zero-pads to at least two digits: chapter 3 shows as "03", while 12 stays
                    // "12".
                    outlineText.text = String.format("%02d", item.number)
                    subtitleText.visibility =
                        if (item.displayType == RevisionViewModel.ChapterDisplayType.HIDE) View.GONE
                        else View.VISIBLE
                    // The listener is set even while the subtitle is GONE; HIDE, and any other
                    // display type, reaches the else branch and does nothing.
                    subtitleText.setOnClickListener {
                        when (item.displayType) {
                            RevisionViewModel.ChapterDisplayType.LESSONS -> {
                                displayLessonList(
                                    item.chapterId, item.title
                                )
                            }

                            RevisionViewModel.ChapterDisplayType.QUIZZES -> {
                                displayQuizList(
                                    item.chapterId, item.title
                                )
                            }

                            else -> Unit
                        }
                    }
                }
            }

            is ChapterContentViewHolder -> {
                val item: RevisionViewModel.RevisionItem.ChapterContent =
                    getItem(position) as RevisionViewModel.RevisionItem.ChapterContent
                val totalA: Int = item.completed
                val totalB: Int = item.total
                holder.binding.apply {
                    // Order matters: completed is tested before total, so when both are zero the
                    // first branch wins and only the second card shows. Example: completed 0,
                    // total 5 hides cardView and shows the spacer; completed 4, total 0 makes
                    // secondCardView INVISIBLE, so it still takes up its space; otherwise both
                    // cards show.
                    when {
                        totalA == 0 -> {
                            cardView.visibility = View.GONE
                            secondCardView.visibility = View.VISIBLE
                            spacer.visibility = View.VISIBLE
                        }

                        totalB == 0 -> {
                            cardView.visibility = View.VISIBLE
                            secondCardView.visibility = View.INVISIBLE
                            spacer.visibility = View.GONE
                        }

                        else -> {
                            cardView.visibility = View.VISIBLE
                            secondCardView.visibility = View.VISIBLE
                            spacer.visibility = View.GONE
                        }
                    }
                    titleView.text = totalA.toString()
                    progressBar.progress = item.progress
                    // A fresh listener is made on every bind, capturing this adapter and the
                    // current item, so a recycled card never keeps an earlier chapter.
                    cardView.setOnClickListener(ChapterCardClickListener(this@RevisionAdapter, item, 1))
                    secondTitleView.text = totalB.toString()
                    secondProgressBar.progress = item.secondProgress
                    // Reassigned on each bind for the same reason, so the quiz list opens for the
                    // chapter now shown.
                    secondCardView.setOnClickListener {
                        displayQuizList(
                            item.chapterId,
                            item.chapterTitle
                        )
                    }
                }
            }

            is LessonViewHolder -> {
                val item: RevisionViewModel.RevisionItem.Lesson =
                    getItem(position) as RevisionViewModel.RevisionItem.Lesson
                // The divider marks the last entry before the next chapter title
                val hasDivider: Boolean =
                    position < itemCount - 1 && getItemViewType(position + 1) == 3
                val locked: Boolean = item.isLocked
                val legacy = item.author
                holder.bind(
                    item.lessonId,
                    item.lessonTitle,
                    item.status,
                    locked,
                    legacy,
                    hasDivider
                )
            }

            is QuizDownloadViewHolder -> {
                val item: RevisionViewModel.RevisionItem.Quiz =
                    getItem(position) as RevisionViewModel.RevisionItem.Quiz
                // Same rule as for lessons: true only when a next row exists and has view type 3.
                // The bounds check keeps position + 1 from going past the last row; for example,
                // the last of 10 rows at position 9 gets no divider.
                val hasDivider: Boolean =
                    position < itemCount - 1 && getItemViewType(position + 1) == 3
                val locked: Boolean = item.isLocked
                val legacy = item.author
                // Download state comes from the item on every bind, while the repository and
                // listener were fixed when this holder was created.
                holder.bind(
                    item.quizId,
                    item.quizTitle,
                    item.status,
                    item.downloadStatus,
                    item.pendingDownload,
                    item.progress,
                    item.progressFraction,
                    locked,
                    legacy,
                    hasDivider
                )
            }

            is FilterHeaderViewHolder -> {
                val item: RevisionViewModel.RevisionItem.FilterHeader =
                    getItem(position) as RevisionViewModel.RevisionItem.FilterHeader
                holder.binding.apply {
                    // The ALL option is bound only while it is visible; the lesson and quiz
                    // options are bound on every pass.
                    if (item.showAll) {
                        filterAll.visibility = View.VISIBLE
                        holder.bindFilterOption(
                            item,
                            filterAll,
                            RevisionViewModel.FilterType.ALL
                        )
                    } else {
                        filterAll.visibility = View.GONE
                    }
                    holder.bindFilterOption(item, filterLesson, RevisionViewModel.FilterType.LESSON)
                    holder.bindFilterOption(item, filterQuiz, RevisionViewModel.FilterType.QUIZ)
                }
            }

            is TrainingPapersViewHolder -> {
                // This row carries no item data, so binding only wires the tap on its second text.
                holder.binding.secondText.setOnClickListener {
                    openTrainingPapers()
                }
            }
        }
    }

    /** Opens the lesson list of a chapter, as its title link does. */
    fun openLessonList(chapterId: String, chapterTitle: String) = displayLessonList(chapterId, chapterTitle)

    /** Shows the given rows, replacing the current ones. */
    fun setItems(items: List<Any?>) = submitList(items.filterIsInstance<RevisionViewModel.RevisionItem>())

    /** Drops every row. */
    fun clear() = submitList(null)

    /**
     * Keeps the filter TextViews in step with the header's selected filter, and turns a tap on an
     * unselected option into an analytics event plus the filter callback.
     */
    private inner class FilterHeaderViewHolder(val binding: FilterHeaderBinding) :
        ViewHolder(binding.layout) {
        // Maps each filter to its TextView, so a tap can clear the old highlight and set the new
        // one whichever option was tapped.
        private fun getFilterView(filterType: RevisionViewModel.FilterType): TextView =
            when (filterType) {
                RevisionViewModel.FilterType.ALL -> binding.filterAll
                RevisionViewModel.FilterType.LESSON -> binding.filterLesson
                RevisionViewModel.FilterType.QUIZ -> binding.filterQuiz
            }

        fun bindFilterOption(
            header: RevisionViewModel.RevisionItem.FilterHeader,
            view: TextView,
            filterType: RevisionViewModel.FilterType
        ) {
            // Selection is taken from the header item, so each rebind after the rows are rebuilt
            // resets the highlight to the model's current filter.
            view.isSelected = header.selectedFilter == filterType
            view.typeface = if (view.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            view.setOnClickListener {
                // A tap on the option already selected does nothing: no event is tracked and no
                // rebuild is requested.
                if (!view.isSelected) {
                    // Each filter type maps to one RevisionFilter value, whose analyticsValue is
                    // sent under the revision_filter key.
                    val event: AnalyticsEvent.RevisionFilter = when (filterType) {
                        RevisionViewModel.FilterType.ALL -> AnalyticsEvent.RevisionFilter.ALL
                        RevisionViewModel.FilterType.LESSON -> AnalyticsEvent.RevisionFilter.LESSONS
                        RevisionViewModel.FilterType.QUIZ -> AnalyticsEvent.RevisionFilter.QUIZZES
                    }
                    val analyticsEvent = AnalyticsEvent()
                    analyticsEvent.name = "Change revision filter"
                    analyticsEvent.properties = mapOf("revision_filter" to event.analyticsValue)
                    Analytics2.analytics.track(analyticsEvent)
                    // The highlight moves at once, before onFilterSelected leads to rebuilt rows;
                    // the bold typeface only follows at the next bind.
                    getFilterView(header.selectedFilter).isSelected = false
                    getFilterView(filterType).isSelected = true
                    this@RevisionAdapter.onFilterSelected(filterType)
                }
            }
        }
    }

    /**
     * These holders only expose their binding; all of their binding logic lives in
     * onBindViewHolder.
     */
    private inner class ChapterTitleViewHolder(val binding: OutlineTitleBinding) :
        ViewHolder(binding.rootLayout)

    private inner class ChapterContentViewHolder(val binding: ProgressCardBinding) :
        ViewHolder(binding.layout)

    private inner class TrainingPapersViewHolder(val binding: TitleSubtitleBinding2) :
        ViewHolder(binding.root)
}

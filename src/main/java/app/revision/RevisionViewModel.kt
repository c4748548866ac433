package app.revision

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.category.LevelRepository
import app.course.CategoryShort
import app.course.ContentAuthor
import app.course.LessonProgress
import app.course.LessonShort
import app.course.QuizShort
import app.user.repository.UserRepository
import base.Event
import base.request.BaseViewModel
import base.request.SuccessState
import base.request.UiState
import data.trainingpaper.TrainingPaperRepository
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * State of the revision tab: the subjects of the user's class, and the rows (chapters, lessons,
 * quizzes) of the selected subject or chapter, read through the catalogue repository.
 */
class RevisionViewModel(
    app: EducationApplication,
    val levelRepository: LevelRepository,
    val isPremiumRepository: UserRepository,
) : BaseViewModel(app) {

    /** The filter chosen in the list header. */
    enum class FilterType { ALL, LESSON, QUIZ }

    /** What the shown content holds: lessons and quizzes, lessons only, or quizzes only. */
    enum class ViewMode { ALL, LESSON, QUIZ }

    /** What the link under a chapter title opens, if anything. */
    enum class ChapterDisplayType { HIDE, LESSONS, QUIZZES }

    typealias Item = RevisionItem

    /**
     * One row of the revision list. The four groups are what the list compares rows by (see
     * QuizItemDiffCallback); the leaves are what the adapter shows.
     */
    sealed class RevisionItem {
        sealed class Header : RevisionItem()
        sealed class Divider : RevisionItem()
        sealed class Filter : RevisionItem() {
            abstract val item: Any
        }
        sealed class Premium : RevisionItem() {
            abstract val item: Any
        }

        /** A chapter title; count is shown after it, number before it. */
        data class ChapterTitle(
            val chapterId: String,
            val title: String,
            val count: Int?,
            val number: Int,
            val displayType: ChapterDisplayType,
        ) : Header()

        /**
         * The two progress cards of a chapter: completed is its number of lessons and total its
         * number of quizzes; progress and secondProgress are the percentages done of each.
         */
        data class ChapterContent(
            val chapterId: String,
            val chapterTitle: String,
            val completed: Int,
            val total: Int,
            val progress: Int,
            val secondProgress: Int,
        ) : Divider()

        data class Lesson(
            val lessonId: String,
            val lessonTitle: String,
            val status: LessonProgress,
            val isLocked: Boolean,
            val author: ContentAuthor?,
        ) : RevisionItem() {
            val item: String get() = lessonId
        }

        /**
         * A quiz row, in the order its card is bound: status is its download state, downloadStatus
         * the number of its resources (exercises), pendingDownload whether the user may download
         * it (premium), progress the number of items, progressFraction the share downloaded, and
         * isLocked whether it is on the device already.
         */
        data class Quiz(
            val quizId: String,
            val quizTitle: String,
            val status: QuizDownloadState,
            val downloadStatus: Int,
            val pendingDownload: Boolean,
            val progress: Int,
            val progressFraction: Float?,
            val isLocked: Boolean,
            val author: ContentAuthor?,
        ) : RevisionItem() {
            val item: String get() = quizId
        }

        data class FilterHeader(val showAll: Boolean, val selectedFilter: FilterType) : Filter() {
            override val item: Any get() = showAll
        }

        data class TrainingPapers(val subjectId: String) : Premium() {
            override val item: Any get() = subjectId
        }
    }

    private val subjectState = MutableLiveData<UiState<List<CategoryShort>>>()

    /** The same live data as uiState, as SubjectListChangeHandler writes it. */
    val subjectListState: MutableLiveData<UiState<Any>>
        get() = subjectState as MutableLiveData<UiState<Any>>

    /** The subjects of the user's class. */
    val uiState: LiveData<UiState<List<CategoryShort>>> = subjectState

    private val itemState = MediatorLiveData<UiState<List<RevisionItem>>>()

    /** A value set here shows the content, as built when it is shown (see filter). */
    val items = MutableLiveData<Event<List<RevisionItem>>>()

    init {
        itemState.addSource(items) { event -> event.getContentIfNotHandled()?.let { itemState.value = SuccessState(rows()) } }
    }

    /**
     * The content's state, as StateUpdater writes it and SelectSubjectCoroutine reads it: it is
     * filter's. A content is built on the IO thread and shown later on the main one, where a flag
     * (the past papers') may have changed in between: what is shown is the content built anew.
     */
    val stateHolder: MutableLiveData<UiState<Any>> = object : MutableLiveData<UiState<Any>>() {
        override fun setValue(value: UiState<Any>?) {
            @Suppress("UNCHECKED_CAST")
            itemState.value = if (value is SuccessState<*>) SuccessState(rows()) else value as UiState<List<RevisionItem>>?
        }

        @Suppress("UNCHECKED_CAST")
        override fun getValue(): UiState<Any>? = itemState.value as UiState<Any>?
    }

    /** The rows of the selected subject or chapter. */
    val filter: LiveData<UiState<List<RevisionItem>>> = itemState

    /** Set by the map collectors: the chapter list or the chapter content shown. */
    @Volatile var viewState: ViewState? = null

    /** The view state, as the update collectors name it. */
    var state: ViewState?
        get() = viewState
        set(value) { viewState = value }
    var viewMode: ViewMode = ViewMode.ALL
    var filterType: FilterType = FilterType.ALL
    val mode: FilterType get() = filterType

    /** Id and title of the subject shown. */
    var selectedSubject: Pair<String, String>? = null
    /**
     * Whether the selected subject has past papers (the training papers row shows then); set by
     * SelectSubjectCoroutine, false after a failure.
     */
    var isSelecting = false

    /** The past papers, asked whether a subject has any. */
    val subjectRepository: TrainingPaperRepository
        get() = getApplication<EducationApplication>().solbeNixRepositoryLazy.value

    /** Read once per subject list load; a failure counts as not premium. */
    var premium = false
    val isPremium: Boolean get() = premium

    val userConfigUseCase: EducationApplication get() = getApplication()
    val lessonRepository: LevelRepository get() = levelRepository
    val chapterRepository: LevelRepository get() = levelRepository

    /** What SubjectListCoroutine asks to load the subjects. */
    val subjectUpdater: RevisionViewModel get() = this

    /** Reads the premium flag, then loads the subjects of the user's class. */
    fun load() {
        viewModelScope.launch { SubjectListCoroutine(this@RevisionViewModel).invoke() }
    }

    /**
     * Loads the subjects of the user's class, the last selected subject first. Without force, a
     * list already loaded is kept.
     */
    fun update(force: Boolean) {
        if (!force && subjectState.value != null) return
        executeFlowWithStatusUpdate({
            val lastSubject = userConfigUseCase.userConfigRepository.getLastSelectedSubject()
            levelRepository.getSubjectsPrioritized(ArrayList(listOfNotNull(lastSubject)))
        }, SubjectListChangeHandler(this))
    }

    /**
     * Loads the subjects again, and the content shown, keeping its view mode: progress made in a
     * lesson or a quiz shows on return.
     */
    fun refresh() {
        if (subjectState.value != null) update(true)
        val subjectId = selectedSubject?.first ?: return
        when (viewState) {
            is ViewState.ChapterList -> observe({ UpdateDataInnerFlow(levelRepository.chaptersFlow(subjectId), this) }, StateUpdater(this))
            is ViewState.ChapterDetail -> observe({ UpdateDataMapFlow(chapterRepository.chapterFlow(subjectId), this) }, StateUpdater(this))
            null -> {}
        }
    }

    /** Shows the chapters (or the content) of a subject and remembers it as the last selected. */
    fun selectSubject(subject: CategoryShort) {
        selectedSubject = Pair(subject.id, subject.title)
        observe(SelectSubjectFlowCoroutine(this, subject), StateUpdater(this))
    }

    fun observe(request: suspend () -> Flow<Any>, onStatus: (UiState<Any>) -> Unit) =
        executeFlowWithStatusUpdate(request, onStatus)

    /** The quiz of the content shown with this id, if any. */
    fun findQuiz(quizId: String): QuizShort? = when (val state = viewState) {
        is ViewState.ChapterDetail -> state.chapterContent.quizList.firstOrNull { it.id == quizId }
        is ViewState.ChapterList -> state.chapterList.flatMap { it.quizPreviewList }.firstOrNull { it.id == quizId }
        null -> null
    }

    /** Records that a quiz is (or is no longer) on the device, and shows it. */
    fun markDownloaded(quizId: String, downloaded: Boolean) {
        findQuiz(quizId)?.isDownloaded = downloaded
        if (viewState != null) buildItems()
    }

    /**
     * The rows of the current view state, which are also shown (posted to items, so it may run on
     * any thread). The view mode narrows the filter: a content with only quizzes shows quizzes,
     * one with only lessons shows lessons unless quizzes were asked for.
     */
    fun buildItems(): List<RevisionItem> = rows().also { items.postValue(Event(it)) }

    private fun rows(): List<RevisionItem> {
        val filter = when (viewMode) {
            ViewMode.QUIZ -> FilterType.QUIZ
            ViewMode.LESSON -> if (filterType == FilterType.QUIZ) FilterType.QUIZ else FilterType.LESSON
            ViewMode.ALL -> filterType
        }
        val items = ArrayList<RevisionItem>()
        when (val state = viewState) {
            is ViewState.ChapterList -> {
                if (viewMode == ViewMode.ALL) items.add(RevisionItem.FilterHeader(true, filterType))
                state.chapterList.forEach { chapter ->
                    when (filter) {
                        FilterType.ALL -> {
                            items.add(RevisionItem.ChapterTitle(chapter.id, chapter.title, null, chapter.chapterNumber, ChapterDisplayType.HIDE))
                            items.add(RevisionItem.ChapterContent(chapter.id, chapter.title, chapter.lessonCount, chapter.quizCount,
                                percent(chapter.lessonDoneCount, chapter.lessonCount), percent(chapter.quizDoneCount, chapter.quizCount)))
                        }
                        FilterType.LESSON -> if (chapter.lessonCount > 0) {
                            items.add(RevisionItem.ChapterTitle(chapter.id, chapter.title, chapter.lessonCount, chapter.chapterNumber, ChapterDisplayType.LESSONS))
                            chapter.lessonPreviewList.forEach { items.add(lessonItem(it)) }
                        }
                        FilterType.QUIZ -> if (chapter.quizCount > 0) {
                            items.add(RevisionItem.ChapterTitle(chapter.id, chapter.title, chapter.quizCount, chapter.chapterNumber, ChapterDisplayType.QUIZZES))
                            chapter.quizPreviewList.forEach { items.add(quizItem(it)) }
                        }
                    }
                }
                if (isSelecting) selectedSubject?.let { items.add(RevisionItem.TrainingPapers(it.first)) }
            }
            is ViewState.ChapterDetail -> {
                if (filter != FilterType.QUIZ) state.chapterContent.lessonList.forEach { items.add(lessonItem(it)) }
                if (filter != FilterType.LESSON) state.chapterContent.quizList.forEach { items.add(quizItem(it)) }
            }
            null -> {}
        }
        return items
    }

    private fun percent(done: Int, count: Int) = if (count > 0) done * 100 / count else 0

    private fun lessonItem(lesson: LessonShort) =
        RevisionItem.Lesson(lesson.id, lesson.title, lesson.progress, lesson.isPremiumAccess && !premium, lesson.author)

    private fun quizItem(quiz: QuizShort) = RevisionItem.Quiz(
        quizId = quiz.id,
        quizTitle = quiz.title,
        status = if (quiz.isDownloaded) QuizDownloadState.DOWNLOADED else QuizDownloadState.NOT_DOWNLOADED,
        downloadStatus = quiz.exerciseCount,
        pendingDownload = premium,
        progress = quiz.exerciseCount,
        progressFraction = null,
        isLocked = quiz.isDownloaded,
        author = quiz.author,
    )

    class Factory(private val app: EducationApplication) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            RevisionViewModel(app, app.remoteSource, app.userRepository) as T
    }
}

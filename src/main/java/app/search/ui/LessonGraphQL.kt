package app.search.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.search.model.ContentResult
import app.search.model.SearchRepository
import app.search.model.SearchViewItem
import app.search.searchRepository
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * The search screen's view model: runs a search, and opens a lesson or a past paper picked from
 * the results.
 */
class LessonGraphQL(
    private val app: EducationApplication,
    private val searchRepository: SearchRepository,
) : BaseViewModel(app) {

    private val mutableSearchState = MutableLiveData<UiState<Any>>()
    val searchState: LiveData<UiState<Any>> = mutableSearchState

    private val mutableOpenContentState = MutableLiveData<UiState<Any>>()
    val openContentState: LiveData<UiState<Any>> = mutableOpenContentState

    /** Read once at creation; locked results are those a free user may not open. */
    var isPremiumUser = false

    init {
        viewModelScope.launch { isPremiumUser = runCatching { app.userRepository.isPremium() }.getOrDefault(false) }
    }

    fun search(query: String) {
        executeWithStatusUpdate({ searchRepository.search(query) }, mutableSearchState::postValue)
    }

    /** A locked lesson opens nothing here: the list shows the premium dialog for it. */
    fun openLesson(lessonId: String, title: String, isLocked: Boolean) {
        if (isLocked) return
        executeWithStatusUpdate({
            // The lesson's mapping reads the local database: it runs off the main thread.
            ContentResult.Lesson(app.httpLazy.value.getLesson(lessonId).flowOn(Dispatchers.IO).first())
        }, mutableOpenContentState::postValue)
    }

    fun openPaper(paperId: String, title: String, isLocked: Boolean) {
        if (isLocked) return
        openPastPaper(paperId)
    }

    /** A PDF paper is downloaded and opened from disk; an HTML paper opens as a lesson. */
    fun openPastPaper(paperId: String) {
        executeWithStatusUpdate({
            when (val paper = app.solbeNixRepositoryLazy.value.getSolbeNix(paperId)) {
                is SearchViewItem.FileItem -> ContentResult.Pdf(paper.filePath)
                is SearchViewItem.LessonItem -> ContentResult.Lesson(paper.lesson)
            }
        }, mutableOpenContentState::postValue)
    }

    class Factory(private val application: EducationApplication) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            LessonGraphQL(application, application.searchRepository) as T
    }
}

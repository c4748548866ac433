/*
 * Provides two paged lists of quiz results, one for QuizResultType.SUCCESS and one for FAIL, each
 * exposed as a Flow from its own Pager. Each pager creates a QuizResultsPagingSource that fetches
 * pages through the repository in apiService.
 */
package coach.quizzes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import app.coach.CoachRepositoryHolder
import app.util2.logThrowable
import base.request.BaseViewModel
import coach.PririVik
import coach.QuizResultType
import com.garrino.education.community.EducationApplication
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class QuizResultsViewModel(app: EducationApplication) : BaseViewModel(app) {

    companion object {
        val TAG: String = QuizResultsViewModel::class.java.simpleName
    }

    class QuizResultsViewModelFactory(
        private val app: EducationApplication
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return QuizResultsViewModel(app) as T
        }
    }

    /**
     * The holder is built on first access to value, so the repository is not touched until the
     * first page load.
     */
    val apiService: Lazy<CoachRepositoryHolder> = lazy { CoachRepositoryHolder(app.coachRepositoryLazy.value) }

    val successResults = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { QuizResultsPagingSource(QuizResultType.SUCCESS) }
    ).flow

    val failResults = Pager(
        config = PagingConfig(pageSize = 20),
        pagingSourceFactory = { QuizResultsPagingSource(QuizResultType.FAIL) }
    ).flow


    inner class QuizResultsPagingSource(private val resultType: QuizResultType) :
        PagingSource<Int, PririVik>() {

        /**
         * Returning null makes every refresh start again from the first page instead of near the
         * last viewed position.
         */
        override fun getRefreshKey(state: PagingState<Int, PririVik>): Int? = null

        /**
         * A null key, as on the initial load, requests page 1, and every request asks for 20 items
         * whatever params.loadSize holds. There is no previous key, so paging only moves forward,
         * and a null nextPage in the response ends the list.
         */
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PririVik> = try {
            val nextPage = apiService.value.repository.loadQuizzes(
                resultType,
                page = params.key ?: 1,
                pageSize = 20
            )
            LoadResult.Page(nextPage.list, null, nextPage.nextPage)
        } catch (t: Throwable) {
            // Connectivity failures are expected and not logged
            if (t !is UnknownHostException && t !is SocketTimeoutException)
                logThrowable(TAG, t, false)
            LoadResult.Error(t)
        }
    }


}

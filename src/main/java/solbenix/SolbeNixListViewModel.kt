/*
 * Holds a subject's paper list and the state of a PDF download for the list fragment, exposing
 * each as read-only LiveData over a mutable one. downloadDocument runs the file repository's
 * download through executeWithStatusUpdate and writes each status into the download state. The
 * Factory builds the holders from the application's repositories.
 */
package solbenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.premium.IsPremium
import app.ixvilix.FileRepositoryHolder
import app.ixvilix.PaperStatsHolder
import base.request.BaseViewModel
import base.request.Result
import base.request.UiState
import com.garrino.education.community.EducationApplication
import content.SolbeNix

internal class SolbeNixListViewModel(
    app: EducationApplication,
    val subjectId: String,
    val getSolbeNixList: PaperStatsHolder,
    val downloadDocument: FileRepositoryHolder,
    val isPremium: IsPremium
) : BaseViewModel(app) {

    /**
     * The read-only view below is this same object, so a value set here reaches paperList
     * observers.
     */
    val mutablePaperList = MutableLiveData<UiState<List<SolbeNix>>>()

    val paperList = mutablePaperList as LiveData<UiState<List<SolbeNix>>>

    val mutableDownloadState = MutableLiveData<UiState<Result<String>>>()

    val downloadState = mutableDownloadState as LiveData<UiState<Result<String>>>

    /**
     * Defaults to false, so until it is set true the fragment shows every premium paper as locked.
     */
    var hasPremiumAccess: Boolean = false

    /**
     * Inside the body, downloadDocument names the FileRepositoryHolder property, not this
     * function; the cast treats every posted status as carrying a Result<String>.
     */
    fun downloadDocument(paperId: String, url: String) {
        executeWithStatusUpdate({
            Result(downloadDocument.fileRepository.download(paperId, url))
        }) { mutableDownloadState.value = it as UiState<Result<String>> }
    }

    /**
     * Factory to get [SolbeNixListViewModel] completed with its dependencies.
     */
    class Factory(private val application: EducationApplication, private val subjectId: String) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always builds this view model, so it only suits
         * SolbeNixListViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Each call builds fresh holders around the application's lazily created repositories.
            return SolbeNixListViewModel(
                application,
                subjectId,
                PaperStatsHolder(application.solbeNixRepositoryLazy.value),
                FileRepositoryHolder(application.fileRepositoryLazy.value),
                IsPremium(application.userRepository)
            ) as T
        }
    }
}

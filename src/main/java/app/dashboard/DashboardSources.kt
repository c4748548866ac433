package app.dashboard

import app.liveevent.LiveEventHolder
import app.profile.ProfileRepository
import base.request.BaseViewModel
import base.request.UiState
import com.garrino.education.community.EducationApplication
import exam.holder.ExamRepositoryContainer
import exam.holder.ExamRepositoryWrapper
import exam.repository.ExamRepository
import exam.repository.ExamRepositoryImpl
import user.usecase.UserRepositoryHolder

/** The user as the dashboard greets them. */
data class User(val firstName: String?)

/** The profile repository's user config read is the user's first name. */
internal suspend fun ProfileRepository.fetchUser(): User = User(fetchUserConfig() as? String)

/** The exam source of the dashboard, read from the user's class in the session. */
internal val EducationApplication.examRepository: ExamRepository
    get() = ExamRepositoryImpl(sessionManager)

// The name the view model reads on each holder.
internal val UserRepositoryHolder.repository: ProfileRepository get() = userRepository
internal val ExamRepositoryWrapper.repository: ExamRepository get() = examRepository
internal val ExamRepositoryContainer.repository: ExamRepository get() = examRepository
internal val LiveEventHolder.repository get() = liveEventRepository

/**
 * Runs the request and reports Loading, then the result or the error, to onUpdate (the same as
 * executeWithStatusUpdate, typed by the result).
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> BaseViewModel.launchRequest(request: suspend () -> T, onUpdate: (UiState<T>) -> Unit) =
    executeWithStatusUpdate(request as suspend () -> Any) { onUpdate(it as UiState<T>) }

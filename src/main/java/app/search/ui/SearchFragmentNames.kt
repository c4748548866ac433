package app.search.ui

import app.binding.SearchListBinding2
import base.request.SuccessState
import com.garrino.education.community.view.EmptyDataView
import quiz.QuizItem

/** The names the search screen reads a quiz's fields by. */
internal fun QuizItem.getId(): String = id
internal fun QuizItem.getTitle(): String = title
internal fun QuizItem.getCategoryId(): String? = categoryId

/** The exercise to resume the quiz at. */
internal fun QuizItem.getExtra(): String? = currentExerciseId

/** The success payload, as the search screen names it. */
internal val <T> SuccessState<T>.list: T get() = value

/** The list's empty/error view. */
internal val SearchListBinding2.emptyDataView: EmptyDataView get() = emptyView

internal fun EmptyDataView.showError(retry: () -> Unit) = showWithRetry(retry)

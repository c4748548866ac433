package com.garrino.education.community.revision.lesson

import base.request.UiState

/** Forwards each request state to the view model's lesson state. */
class LessonStateConsumer(private val viewModel: LessonViewModel) : ((UiState<*>) -> Unit) {
/**
 * The star projection lets one consumer forward states of any payload type.
 */
override fun invoke(state: UiState<*>) { @Suppress("UNCHECKED_CAST") viewModel.mutableLessonState.value = state as UiState<app.lesson.model.Lesson> }
}

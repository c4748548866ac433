package com.garrino.time.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Reordering constants changes their ordinals and their order in entries.
 */
enum class DbActivityType {
    @b_2("Quiz") QUIZ,
    @b_2("Lesson") LESSON,
    @b_2("Mock-exam") MOCK_EXAM,
    @b_2("Session") SESSION,
    @b_2("Flashcards") FLASHCARDS,
    @b_2("Superquiz") SUPER_QUIZ,
    @b_2("Sudden-death") SUDDEN_DEATH,
    @b_2("Irregular-verbs") IRREGULAR_VERBS
}

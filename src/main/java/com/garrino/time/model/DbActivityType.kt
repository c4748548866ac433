/*
 * Lists activity kinds; each @SerializedName gives the exact string Gson reads and writes, for
 * example "Mock-exam" for MOCK_EXAM.
 */
package com.garrino.time.model

import com.google.gson.annotations.SerializedName

enum class DbActivityType {
    @SerializedName("Quiz") QUIZ,
    @SerializedName("Lesson") LESSON,
    @SerializedName("Mock-exam") MOCK_EXAM,
    @SerializedName("Session") SESSION,
    @SerializedName("Flashcards") FLASHCARDS,
    @SerializedName("Superquiz") SUPER_QUIZ,
    @SerializedName("Sudden-death") SUDDEN_DEATH,
    @SerializedName("Irregular-verbs") IRREGULAR_VERBS
}

/*
 * Declares the single Retrofit GET that loads the exam-dates JSON list.
 */
package app.coach.data

import coach.ExamDatesItem
import retrofit2.http.GET

interface ExamDatesApi {
    @GET("dates_exam_education.json")
    suspend fun fetchExamDates(): List<ExamDatesItem>
}

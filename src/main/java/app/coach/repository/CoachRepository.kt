package app.coach.repository

import coach.CoachExam
import coach.PririVikListPage
import coach.QuizResultType
import coach.TimeStat

/**
 * The coach dashboard's data: time spent over a period, the user's quiz results by outcome (paged)
 * and the exam dates.
 */
interface CoachRepository {

    suspend fun getTimeStat(statType: TimeStat.StatType): TimeStat

    suspend fun getPririVikListPaged(status: QuizResultType, page: Int, pageSize: Int): PririVikListPage

    suspend fun getExamDates(): List<CoachExam>

    // The names the view models call.
    suspend fun fetchTimeStat(statType: TimeStat.Type): TimeStat = getTimeStat(statType)

    suspend fun fetchQuizzes(status: QuizResultType, page: Int, pageSize: Int): PririVikListPage =
        getPririVikListPaged(status, page, pageSize)

    suspend fun loadQuizzes(status: QuizResultType, page: Int, pageSize: Int): PririVikListPage =
        getPririVikListPaged(status, page, pageSize)
}

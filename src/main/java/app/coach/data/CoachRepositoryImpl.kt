/*
 * Serves coach screens from the GraphQL client and from a static exam-dates feed, running each
 * call on the IO dispatcher. Time stats and quiz results go through graphQLService, and the
 * current user comes from userRepository. Exam dates come from a separate Retrofit client that is
 * built on each call. Each method turns nullable API models into the coach domain types. Missing
 * data becomes zeros or empty lists, or the row is dropped.
 */
package app.coach.data

import app.api.Kind
import app.api.ProgressState
import app.api.ResultEnum
import app.api.Status
import app.community.graphql.GraphqlApiClient
import coach.CoachExam
import coach.CoachExamDate
import coach.PririVik
import coach.PririVikListPage
import coach.QuizResultType as QuizStatus
import coach.TimeStat
import coach.TimeStat.StatType
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import app.coach.repository.CoachRepository
import app.graphql.adapter.id
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import app.user.repository.UserRepository

class CoachRepositoryImpl(
    val graphQLService: GraphqlApiClient,
    val userRepository: UserRepository
) : CoachRepository {

    val localCache = CoachLocalCache()

    override suspend fun getTimeStat(statType: StatType): TimeStat = withContext(Dispatchers.IO) {
        // Without a signed-in user, no request is made and all three durations are zero.
        val userId = userRepository.getCurrentUserId() ?: return@withContext TimeStat(0, 0, 0)
        val strictness = when (statType) {
            StatType.Since -> null
            StatType.Month -> Kind.THIS_MONTH
            StatType.Week -> Kind.THIS_WEEK
            StatType.Today -> Kind.TODAY
        }

        val response = graphQLService.fetchResult(userId, strictness)

        // A null response or a missing duration counts as 0, so an empty answer yields an all-zero
        // stat instead of an error.
        val totalTime = response?.totalTime?.duration ?: 0
        val quizTime = response?.quizTime?.duration ?: 0
        val lessonTime = response?.lessonTime?.duration ?: 0

        TimeStat(
            totalTime = totalTime,
            quizTime = quizTime,
            lessonTime = lessonTime
        )
    }

    override suspend fun getPririVikListPaged(status: QuizStatus, page: Int, pageSize: Int): PririVikListPage = withContext(Dispatchers.IO) {
        val resultType = when (status) {
            QuizStatus.SUCCESS -> ResultEnum.SUCCESS
            QuizStatus.FAIL -> ResultEnum.FAILED
        }

        // The pagination total comes from the server and counts results of this type before the
        // filtering below.
        val (pagination, list) = graphQLService.getPagedResults(resultType, pageSize, page)

        // Keeps only finished attempts whose quiz is published, or whose first related activity's
        // lesson is published. Because of this, a page can hold fewer than pageSize items while
        // nextPage still advances.
        val quizListResult = list
            .filter {
                it.status == ProgressState.done
                    &&
                    ( it.quiz?.relatedActivitiesData?.firstOrNull()?.onLesson?.status == Status.PUBLISHED
                        || it.quiz?.status == Status.PUBLISHED )
            }
            .mapNotNull { item ->
                val resul = when (item.result) {
                    ResultEnum.SUCCESS -> QuizStatus.SUCCESS
                    ResultEnum.FAILED -> QuizStatus.FAIL
                    else -> return@mapNotNull null
                }
                // Items with a result other than success or failure, or with no quiz, are removed
                // by mapNotNull rather than shown with defaults.
                val quiz = item.quiz ?: return@mapNotNull null
                // Only the first parent category and the lesson of the first related activity are
                // used, and a missing user score becomes 0.
                val category = quiz.parentCategories?.getOrNull(0)
                val relatedSubject = quiz.relatedActivitiesData?.firstOrNull()
                val lesson = relatedSubject?.onLesson

                PririVik(
                    name = quiz.title,
                    categoryId = category?.id,
                    categoryName = category?.title,
                    userScore = item.score?.toFloat() ?: 0f,
                    successScore = quiz.successScore.toFloat(),
                    maximalScore = quiz.maximalScore.toFloat(),
                    lessonId = lesson?.id,
                    lessonTitle = lesson?.title,
                    quizId = quiz.id,
                    result = resul
                )
            }

        val totalItems = pagination?.total ?: 0
        // For example, a total of 45 with pageSize 20 gives ceil(2.25) = 3 pages. Page 2 then
        // yields nextPage 3, and page 3 yields null.
        val totalPages = ceil(totalItems.toDouble() / pageSize.toDouble()).toInt()

        // Without pagination data there is never a next page, so paging stops.
        val nextPage: Int? = if (pagination != null && page < totalPages) page + 1 else null
        PririVikListPage(ArrayList(quizListResult), nextPage)
    }

    override suspend fun getExamDates(): List<CoachExam> = withContext(Dispatchers.IO) {
        val result = localCache
        // A new OkHttp client and Retrofit instance are built on every call, and nothing is shared
        // between calls.
        val okHttpBuilder = OkHttpClient.Builder()
        val retrofitClient = Retrofit.Builder().apply {
            baseUrl(com.garrino.education.community.BackendAddress.of("https://mobile-assets.example/education/"))
            addConverterFactory(GsonConverterFactory.create())
            client(okHttpBuilder.build())
        }.build()

        // The relative path declared in ExamDatesApi is resolved against the base URL above, and
        // Gson turns the JSON array into ExamDatesItem objects.
        val endpointsExamsQuiz = retrofitClient.create(ExamDatesApi::class.java)
        val examResponse = endpointsExamsQuiz.fetchExamDates()

        // Each fetched item becomes an exam card with one timeline entry per date.
        examResponse.map { CoachExam(it.title, it.image, it.dates.orEmpty().map(::CoachExamDate)) }
    }
}

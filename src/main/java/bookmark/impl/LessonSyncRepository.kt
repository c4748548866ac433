package bookmark.impl

import android.content.Context
import app.api.Gender
import app.api.Level
import app.api.Platform
import app.api.ProgressState
import app.auth.AuthManager
import app.community.graphql.GraphqlApiClient
import app.community.graphql.LessonParentCategoriesLambda
import app.community.graphql.QuizParentCategories
import app.model.SchoolLevel
import app.model.UserConfigRepository
import app.quiz.db.LessonStatusDb
import app.quiz.db.QuizScoreDb
import app.quiz.db.QuizStatusDb
import app.util2.executeQuery
import app.util2.logException
import app.graphql.adapter.id
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import quiz.QuizScore as QuizProgress
import quiz.storage.LessonStatus
import quiz.storage.QuizType
import quiz.storage.UserDatabaseProvider
import app.bookmark.BookmarkSync

class LessonSyncRepository(
    val graphQLService: GraphqlApiClient,
    val context: Context,
    val authManager: AuthManager,
    private val userConfigRepository: UserConfigRepository,
) : BookmarkSync {
    /**
     * The provider is built on first use through getDatabase, not when the repository is
     * constructed.
     */
    private val database = lazy { UserDatabaseProvider(context) }
    /**
     * Created on the first saveQuizProgress call that parses a date.
     */
    private val dateFormat = lazy { DateFormatHolder.create() }

    /**
     * Download von neuen Lesson.
     */
    override suspend fun syncLessons(forceDownload: Boolean) {
        // The download runs on the IO dispatcher and can still be cancelled by the caller.
        withContext(Dispatchers.IO) {
            DownloadLessonsFromBookmark(this@LessonSyncRepository, forceDownload)()
        }
    }

    /**
     * Download von neuen Quizzes.
     */
    override suspend fun syncQuizzes(forceDownload: Boolean) {
        withContext(Dispatchers.IO) {
            DownloadQuizzesFromBookmark(this@LessonSyncRepository, forceDownload)()
        }
    }

    /**
     * Upload of the local progress, on the IO dispatcher like the downloads above.
     */
    override suspend fun push(force: Boolean) {
        withContext(Dispatchers.IO) {
            UploadProgress(this@LessonSyncRepository)()
        }
    }

    override suspend fun syncProgress() {
        // NonCancellable lets the progress sync finish even if the caller's coroutine is
        // cancelled, so it is not cut off halfway; the two download calls above stay cancellable.
        withContext(NonCancellable + Dispatchers.IO) {
            SyncLessonsAndQuizzes(this@LessonSyncRepository)(this)
        }
    }

    override suspend fun syncUserData() {
        // Runs to completion like syncProgress, even when the calling scope is cancelled.
        withContext(NonCancellable + Dispatchers.IO) {
            SyncUserData(this@LessonSyncRepository)()
        }
    }

    /**
     * Both keys share one preferences file. apply() updates memory at once and writes to disk in
     * the background.
     */
    override fun resetSyncTimestamps() {
        // Reset lesson sync timestamp
        context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE)
            .edit()
            .putLong("LAST_SUCCESSFUL_LESSON_DOWNLOAD_TIMESTAMP", 0L)
            .apply()

        // Reset quiz sync timestamp
        context.getSharedPreferences("BookmarkSharedPref", Context.MODE_PRIVATE)
            .edit()
            .putLong("LAST_SUCCESSFUL_QUIZ_DOWNLOAD_TIMESTAMP", 0L)
            .apply()
    }

    /**
     * Every database access in this class goes through this call, so the provider is created once
     * and shared.
     */
    fun getDatabase(): UserDatabaseProvider = database.value

    /**
     * Finds or creates the section ID for a lesson/quiz based on gender and platform.
     *
     * Returns null if the gender has no mapped parent category.
     */
    fun resolveCategoryId(gender: app.api.Gender?, platform: app.api.Platform?): Int? {
        // Map gender to parent category ID
        val parentCategoryId = when (gender) {
            // Each listed value maps to a fixed parent category ID. Any other Gender, including
            // null, reaches else, and the function returns null before the database is opened.
            Gender.Male -> "6373a4f92d6e8495a1dbd8d9"
            Gender.Female -> "6373a4f92d6e8495a1dbd8cc"
            Gender.Diverse -> "6373a4f92d6e8495a1dbd8ae"
            Gender.CommercialEmployee -> "6373a4f92d6e8495a1dbd8a0"
            Gender.TechnicalEmployee -> "6373a4f92d6e8495a1dbd891"
            Gender.Healthcare -> "63468634b425493cf0cccc81"
            Gender.CareerAdvisor -> "600eab798bc486d42204847c"
            Gender.Apprentice -> "600eab5a8bc486d422045dd5"
            Gender.Gymnasium -> "600eaaf98bc486d42203d893"
            Gender.Secondary -> "600eab128bc486d42203f9a5"
            Gender.Comprehensive -> "600eaaf28bc486d42203d6dc"
            Gender.Mix -> "600eab508bc486d422044fd3"
            Gender.School5 -> "600eaaf98bc486d42203d854"
            Gender.School6 -> "600eaaf28bc486d42203d69b"
            Gender.School7 -> "600eaaf58bc486d42203d796"
            Gender.Grade8 -> "600eaaed8bc486d42203d628"
            Gender.Grade9 -> "600eaaf58bc486d42203d75a"
            Gender.Grade10 -> "600eaaed8bc486d42203d5e5"
            Gender.Grade11 -> "600eaaf28bc486d42203d6e3"
            Gender.Grade12 -> "600eaae88bc486d42203c028"
            Gender.NotSpecific -> "600eab788bc486d422048463"
            else -> null
        } ?: return null

        // The first call here creates the lazily built provider.
        val database = getDatabase()
        // Get or determine the school level from the platform
        val schoolLevel = when (platform) {
            // Secondary and UpperSecondary share COLLEGE, and HighSchool and ExternalEmployee
            // share LYCEE.
            Platform.Primary -> SchoolLevel.PRIMAIRE
            Platform.Secondary -> SchoolLevel.COLLEGE
            Platform.UpperSecondary -> SchoolLevel.COLLEGE
            Platform.HighSchool -> SchoolLevel.LYCEE
            Platform.ExternalEmployee -> SchoolLevel.LYCEE
            Platform.InternalEmployee -> SchoolLevel.BTS
            else -> null
        }

        // Without a platform level, use the configured section's level, else "lycee"
        val existingSectionId = database.findOrCreateSectionId(parentCategoryId, (schoolLevel?.id ?: userConfigRepository.getSelectedClass()?.let { it.product?.id } ?: "lycee"))
        return existingSectionId
    }

    /**
     * Fetches the parent category of a lesson from the backend and returns its section ID.
     *
     * Returns null if the parent category cannot be fetched.
     */
    suspend fun fetchLessonParentId(lessonId: String, level: SchoolLevel): Int? = try {
        val parentCategories = executeQuery(LessonParentCategoriesLambda(graphQLService, lessonId))

        // Our DB's root category ID (fieldRoot)
        val FIELD_ROOT_ID = "6373b2eb2d6e8495a1e5ca04"

        // Take the grandparent category, or the parent when the grandparent is the field root
        val parentCategory = parentCategories?.firstOrNull()?.parent
        var actualParentId = parentCategory?.parent?.id
        // When the grandparent is the field root, the parent is the top category below it and is
        // used instead. For example, category under P under field root gives P's ID; category
        // under P under G gives G's ID.
        if (actualParentId == FIELD_ROOT_ID) {
            actualParentId = parentCategory?.id
        }

        if (actualParentId != null) {
            val sectionId = getDatabase().findOrCreateSectionId(actualParentId, level.id)
            sectionId
        } else {
            null
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Check if caused by network error
        if (e !is java.net.UnknownHostException &&
            e !is java.net.SocketTimeoutException &&
            e.cause !is java.net.UnknownHostException &&
            e.cause !is java.net.SocketTimeoutException) {
            logException("p", "Error getting parent categories of lesson $lessonId",e, true)
        }
        null
    }

    /**
     * Fetches the parent category of a quiz from the backend and returns its section ID.
     *
     * Returns null if the parent category cannot be fetched.
     */
    suspend fun fetchQuizParentId(quizId: String, level: SchoolLevel): Int? = try {
        val parentCategories = executeQuery(QuizParentCategories(graphQLService, quizId))

        // Same logic as fetchLessonParentId
        val FIELD_ROOT_ID = "6373b2eb2d6e8495a1e5ca04"

        val parentCategory = parentCategories?.firstOrNull()?.parent
        var actualParentId = parentCategory?.parent?.id
        // Same root check as in fetchLessonParentId; change both together.
        if (actualParentId == FIELD_ROOT_ID) {
            actualParentId = parentCategory?.id
        }

        if (actualParentId != null) {
            val sectionId = getDatabase().findOrCreateSectionId(actualParentId, level.id)
            sectionId
        } else {
            null
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Check if caused by network error
        if (e !is java.net.UnknownHostException &&
            e !is java.net.SocketTimeoutException &&
            e.cause !is java.net.UnknownHostException &&
            e.cause !is java.net.SocketTimeoutException) {
            logException("p", "Error getting parent categories of quiz $quizId", e, true )
        }
        null
    }

    /**
     * Resolves the section ID for a lesson by:
     * 1. First trying the gender/platform-based mapping
     * 2. Then the backend GraphQL API, using the platform's school level
     * 3. Finally the user's configured section
     *
     * Returns null if no section can be resolved.
     */
    suspend fun resolveLessonId(lessonId: String, gender: app.api.Gender?, platform: app.api.Platform?): Int? {

        // First: gender/platform-based mapping
        val fallbackSectionId = resolveCategoryId(gender, platform)
        // A mapped gender returns here, so the backend is never asked for that lesson.
        if (fallbackSectionId != null) {
            return fallbackSectionId
        }

        // Second: fetch from backend with the lesson's platform level
        val schoolLevel = when (platform) {
            // The same platform-to-level mapping appears in resolveCategoryId and resolveQuizId;
            // keep all three in step.
            Platform.Primary -> SchoolLevel.PRIMAIRE
            Platform.Secondary -> SchoolLevel.COLLEGE
            Platform.UpperSecondary -> SchoolLevel.COLLEGE
            Platform.HighSchool -> SchoolLevel.LYCEE
            Platform.ExternalEmployee -> SchoolLevel.LYCEE
            Platform.InternalEmployee -> SchoolLevel.BTS
            else -> null
        }

        // A platform with no school level skips the backend lookup and goes straight to the
        // configured section.
        if (schoolLevel != null) {
            val actualSectionId = fetchLessonParentId(lessonId, schoolLevel)
            if (actualSectionId != null) {
                return actualSectionId
            }
        }

        // Last resort: Use the configured section if it exists
        val config = userConfigRepository.getSelectedClass() ?: return null
        // A configured section must carry a product and a schoolClassId; either being null throws
        // here instead of returning null.
        val level = config.product!!.id

        val sectionId = getDatabase().findOrCreateSectionId(
            config.schoolClassId!!,
            level
        )
        return sectionId
    }

    /**
     * Resolves the section ID for a quiz by:
     * 1. First trying the gender/platform-based mapping
     * 2. Then the backend GraphQL API, using the platform's school level
     * 3. Finally the user's configured section
     *
     * Returns null if no section can be resolved.
     */
    suspend fun resolveQuizId(quizId: String, gender: app.api.Gender?, platform: app.api.Platform?): Int? {

        // First: gender/platform-based mapping
        val fallbackSectionId = resolveCategoryId(gender, platform)
        // As with lessons, a mapped gender skips the backend and the configured section.
        if (fallbackSectionId != null) {
            return fallbackSectionId
        }

        // Second: fetch from backend with the quiz's platform level
        val schoolLevel = when (platform) {
            Platform.Primary -> SchoolLevel.PRIMAIRE
            Platform.Secondary -> SchoolLevel.COLLEGE
            Platform.UpperSecondary -> SchoolLevel.COLLEGE
            Platform.HighSchool -> SchoolLevel.LYCEE
            Platform.ExternalEmployee -> SchoolLevel.LYCEE
            Platform.InternalEmployee -> SchoolLevel.BTS
            else -> null
        }

        if (schoolLevel != null) {
            val actualSectionId = fetchQuizParentId(quizId, schoolLevel)
            if (actualSectionId != null) {
                return actualSectionId
            }
        }

        // Last resort: Use the configured section if it exists
        val config = userConfigRepository.getSelectedClass() ?: return null
        // Same precondition as in resolveLessonId: product and schoolClassId must be set.
        val level = config.product!!.id

        val sectionId = getDatabase().findOrCreateSectionId(
            config.schoolClassId!!,
            level
        )
        return sectionId
    }

    /**
     * Persists lesson reading progress to the database.
     */
    suspend fun saveLessonProgress(
        gender: Gender?,
        platform: Platform?,
        lessonId: String?,
        status: ProgressState,
        timestamp: Long,
    ) {
        // A null lesson ID stores nothing.
        if (lessonId == null) {
            return
        }

        // If no section can be resolved, the progress report is dropped without a record.
        val classId = resolveLessonId(lessonId, gender, platform)

        if (classId != null) {
            // The when over ProgressState is exhaustive, so a new state needs a mapping here.
            val lessonStatus = when (status) {
                ProgressState.ready -> LessonStatus.READY
                ProgressState.progress -> LessonStatus.PROGRESS
                ProgressState.done -> LessonStatus.END
                ProgressState.UNKNOWN__ -> return
            }

            // Insert lesson status with the given timestamp
            getDatabase().database.lessonStatusDao().insert(
                LessonStatusDb(
                    lessonId = lessonId,
                    sectionId = classId,
                    status = lessonStatus,
                    lastBookmarkSync = timestamp
                )
            )
        }
    }

    /**
     * Persists quiz results and completion status to the database.
     */
    suspend fun saveQuizProgress(
        gender: Gender?,
        platform: Platform?,
        type: Level?,
        quizId: String?,
        status: ProgressState,
        dateString: String?,
        bookmarkId: Int,
        quizProgress: QuizProgress,
    ) {
        // A null quiz ID stores nothing, not even a status.
        if (quizId == null) {
            return
        }

        // Convert the date to a Unix timestamp in seconds, current time if it is missing or parses to null
        val unixTimestamp = dateString?.let { dateFormat.value.parse(it) }?.time?.div(1000L) ?: (System.currentTimeMillis() / 1000L)

        // Resolve classId and section using the same logic as lesson progress
        val classId = resolveQuizId(quizId, gender, platform)

        // Only save quiz score if we successfully resolved a classId
        if (classId == null) {
            // Returning here skips both the status write and the score write.
            return
        }

        // SuddenDeath and SuddenDeathTraining both store as SUDDEN_DEATH. VrTest and a null type
        // have no QuizType, so nothing is stored for them.
        val quizType = when (type) {
            Level.Standard -> QuizType.STANDARD
            Level.MockExam -> QuizType.MOCK_EXAM
            Level.SuddenDeath, Level.SuddenDeathTraining -> QuizType.SUDDEN_DEATH
            Level.ProfilingTest -> QuizType.PROFILING_TEST
            Level.ProgressionTest -> QuizType.PROGRESSION_TEST
            Level.SuperQuiz -> QuizType.SUPER_QUIZ
            Level.VrTest -> null
            Level.UNKNOWN__ -> null
            null -> null
        }

        // Only save quiz data if we have a valid quiz type to map
        if (quizType == null) {
            // Returning here also skips the status update, so a finished quiz of an unmapped type
            // is never marked END.
            return
        }

        // Check current status in database before updating
        val currentStatus = getDatabase().database.quizStatusDao().getQuizStatus(classId, quizId)
            ?.status ?: LessonStatus.READY

        // Update quiz completion status
        if (status == ProgressState.done && currentStatus < LessonStatus.END) {
            // Status only moves up. A done report on a quiz below END writes END. Any other
            // report, or a quiz already at END, leaves the row as it is. This depends on
            // LessonStatus ordering END above the other states.
            getDatabase().database.quizStatusDao().upsertQuizStatus(
                QuizStatusDb(
                    sectionId = classId,
                    quizId = quizId,
                    quizType = quizType,
                    status = LessonStatus.END  // Mark as completed when status is "done"
                )
            )
        }

        // Check if a quiz score with same bookmarkId and score already exists
        // (Ignore duplicates with same score)
        val existingScore = getDatabase().database.quizScoreDao()
            .getQuizScoresForSection(classId, quizId)
            .filterIsInstance<QuizScoreDb>()
            .find {
                (it.bookmarkId == null || it.bookmarkId == bookmarkId) && it.score == quizProgress.score
            }

        // Save quiz score record with correct type and timestamp
        getDatabase().database.quizScoreDao().insertQuizScore(
            QuizScoreDb(
                generatedId = existingScore?.generatedId ?: 0,  // Replace existing or create new
                sectionId = classId,
                quizId = quizId,
                quizType = quizType,
                score = quizProgress.score,
                maxScore = quizProgress.maxScore,
                successScore = quizProgress.successScore,
                createdAt = unixTimestamp,  // Unix timestamp in seconds (not milliseconds)
                bookmarkId = bookmarkId
            )
        )
    }

}

/*
 * Saves each finished activity as a pending database row, then tries to upload all pending rows to
 * the GraphQL API when a user id is given. addActivity writes through the shared, lazily created
 * database helper and then calls uploadPending, which reads every pending row and passes each one
 * to uploadActivity. A row is deleted only after its upload call returns without throwing, so
 * failed rows stay pending for a later uploadPending call.
 */
package time.data

import android.content.Context
import app.api.KindEnum
import app.community.graphql.GraphqlApiClient
import app.community.graphql.addTimeActivity
import app.model.UserConfigRepository
import app.time.model.TimeDbActivity
import app.timedb.TimeDatabaseHelper
import app.util2.logException
import com.garrino.time.model.DbActivityType
import kotlinx.coroutines.withContext
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.Dispatchers
import time.model.ActivityRecord
import time.repository.TimeRepository

private val TAG = TimeRepositoryImpl::class.java.simpleName

class TimeRepositoryImpl(
    private val context: Context,
    private val graphQLService: GraphqlApiClient,
    private val userConfigRepository: UserConfigRepository
) : TimeRepository {

    /**
     * The helper is created on first use and then shared by all methods, so building the
     * repository does not open the database.
     */
    private val uploadService =
        lazy { TimeDatabaseHelper(context) }

    /**
     * NonCancellable keeps the save and the upload running on the IO dispatcher even if the
     * calling coroutine is cancelled.
     */
    override suspend fun addActivity(
        userId: String?,
        activity: ActivityRecord
    ) =

        withContext(NonCancellable + Dispatchers.IO) {
            val helper = uploadService.value
            val dbActivity =
                TimeDbActivity(
                    null,
                    activity.kind.toDbActivityType(),
                    null,
                    activity.startTimestamp,
                    activity.endTimestamp,
                )

            // The row is saved before any upload, so the activity is kept when the user id is null
            // or the upload fails.
            helper.savePendingActivity(dbActivity)

            // Upload all records when pushing a new one
            if (userId != null) {
                uploadPending(userId)
            }
        }

    /**
     * The when covers both record kinds, so adding a new Kind will not compile until it is mapped
     * here.
     */
    private fun ActivityRecord.Kind.toDbActivityType(): DbActivityType {
        return when (this) {
            ActivityRecord.Kind.LESSON -> DbActivityType.LESSON
            ActivityRecord.Kind.QUIZ -> DbActivityType.QUIZ
        }
    }

    override suspend fun uploadPending(userId: String) {
        try {
            // First get all pending activities from database
            val helper = uploadService.value

            // Each row's upload catches its own exception, so one failure does not stop the rest;
            // the outer catch handles a failed read.
            val activities = helper.getAllPendingActivities()

            // Then upload each
            activities.forEach { uploadActivity(userId, it) }
        } catch (e: Exception) {
            // Failures are ignored, the activities stay stored
        }
    }

    /**
     * If getSelectedClass() returns null, the !! throws, and the catch below logs it and keeps the
     * row.
     */
    private suspend fun uploadActivity(userId: String, activity: TimeDbActivity) {
        try {

            // Upload activity to the api
            graphQLService.addTimeActivity(
                userConfigRepository.getSelectedClass()!!.product,
                userId,
                activity.startTimestamp.toInt(),
                activity.endTimestamp.toInt(),
                when (activity.dbActivityType) {
                    // The exhaustive when gives every stored activity type exactly one API kind.
                    DbActivityType.QUIZ -> KindEnum.Quiz
                    DbActivityType.LESSON -> KindEnum.Lesson
                    DbActivityType.MOCK_EXAM -> KindEnum.Mock_Exam
                    DbActivityType.SESSION -> KindEnum.Session
                    DbActivityType.FLASHCARDS -> KindEnum.Flashcards
                    DbActivityType.SUPER_QUIZ -> KindEnum.Superquiz
                    DbActivityType.SUDDEN_DEATH -> KindEnum.Sudden_Death
                    DbActivityType.IRREGULAR_VERBS -> KindEnum.Irregular_Verbs
                }
            )

            // If successful, delete the line from database
            val helper = uploadService.value
            // Only the uploaded row is removed; other pending rows are left as they are.
            helper.removeActivityList(listOf(activity))
        } catch (e: Exception) {
            // A failed row is logged with its type and timestamps and stays in the database.
            logException(
                TAG,
                "Couldn't upload time activity " +
                        activity.dbActivityType.name + "(${activity.startTimestamp}, " +
                        "${activity.endTimestamp})",
                e,
                false
            )
        }
    }
}

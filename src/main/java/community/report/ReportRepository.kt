/*
 * Sends content reports and fetches report reasons through the GraphQL client, with each call
 * switched to the IO dispatcher. report derives a product id and a ReportType from the target,
 * then builds a ReportInput in which null optional arguments are left absent. getReasonList picks
 * a platform from the list type and keeps only the reasons that have a label.
 */
package community.report

import android.content.Context
import app.api.ClientPlatform
import app.api.PlatformEnum
import app.api.ReportInput
import app.api.ReportType
import app.community.graphql.GraphqlApiClient
import app.community.graphql.getReportContentReasonList
import app.community.graphql.reportContent
import app.graphql.adapter.id
import app.model.UserConfigRepository
import app.report2.ReasonListType
import app.report2.ReportContentReason
import app.report2.ReportTarget
import com.apollographql.apollo3.api.Optional
import com.garrino.education.community.R as R2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ReportRepositoryImpl(
        private val context: Context,
        private val graphQLService: GraphqlApiClient,
        private val userConfigRepository: UserConfigRepository
) : app.community.report.ReportRepository {
    override suspend fun report(
            itemId: String?,
            target: ReportTarget,
            reasonDetailsId: String,
            title: String,
            description: String,
            complementary: String?,
            reason: String?,
            score: Int?
    ) {
        withContext(Dispatchers.IO) {
            // Posts and responses use the fixed product academy; other targets need a selected
            // class, otherwise an IllegalStateException with the app name as its message leaves
            // report.
            val product = when (target) {
                ReportTarget.POST,
                ReportTarget.RESPONSE -> "academy"
                else -> (userConfigRepository.getSelectedClass()
                        ?: throw IllegalStateException(context.getString(R2.string.app_name))).product.id
            }
            // There is no else branch, so a new ReportTarget value stops this from compiling until
            // it is mapped.
            val itemType = when (target) {
                ReportTarget.LESSON -> ReportType.lesson
                ReportTarget.QUIZ -> ReportType.quiz
                ReportTarget.RESPONSE -> ReportType.response
                ReportTarget.POST -> ReportType.post
            }
            // presentIfNotNull turns each null into Optional.Absent, so a null score omits that
            // field, while the non-null reasonDetailsId is always sent.
            graphQLService.reportContent(userId = null, platform = ClientPlatform.ios, ReportInput(
                    product,
                    Optional.presentIfNotNull(itemId),
                    ClientPlatform.ios,
                    title,
                    description,
                    itemType,
                    Optional.presentIfNotNull(score),
                    Optional.presentIfNotNull(reason),
                    Optional.presentIfNotNull(reasonDetailsId),
                    comment = Optional.presentIfNotNull(complementary)
            ))
        }
    }

    override suspend fun getReasonList(target: ReasonListType): List<ReportContentReason> =
            withContext(Dispatchers.IO) {
                graphQLService.getReportContentReasonList(platform = when (target) {
                    ReasonListType.Lesson -> PlatformEnum.activities
                    ReasonListType.Forum -> PlatformEnum.comunity
                }).mapNotNull {
                    val label = it.label
                    if (label != null) {
                        ReportContentReason(
                                id = it.id,
                                name = label
                        )
                    } else {
                        null
                    }
                }
            }
}

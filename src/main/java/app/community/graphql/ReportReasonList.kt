package app.community.graphql

import app.api.PlatformEnum
import app.util2.extractMessage

class ReportReasonList (private val service: RevisionGraphQLService, private val reasonQuery: PlatformEnum) {

    @Throws(T4.a_2::class)
    suspend operator fun invoke(): List<ReportReasonListQuery.Reason?>? {

        // present optional holding the platform
        val call = RevisionGraphQLService.apolloClient(this.service).query(ReportReasonListQuery(reason = Optional.Present(this.reasonQuery)))
        // fetch policy of the call
        S3.n_2.d(call, S3.f_2.NetworkOnly)
        val response = S3.n_2.b(call).execute()
        val data = response.data
        // Throws only when errors come with no reasons; any reasons returned alongside errors are
        // kept.
        if (response.hasErrors() && data?.reasons.isNullOrEmpty()) {
            throw T4.a_2(response.errors.extractMessage())
        }
        // A missing reasons field without errors becomes an empty list, so this never returns
        // null.
        return data?.reasons?.toList() ?: emptyList()
    }
}

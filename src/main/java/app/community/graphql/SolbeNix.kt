package app.community.graphql

import app.util2.extractMessage

class SolbeNix (private val service: RevisionGraphQLService, private val id: String) {

    @Throws(T4.a_2::class)
    suspend operator fun invoke(): SolbeNixQuery.SolbeNix? {

        val call = RevisionGraphQLService.apolloClient(this.service).query(SolbeNixQuery(id))
        // fetch policy of the call
        S3.n_2.d(call, S3.f_2.NetworkFirst)
        val response = call.execute()
        val data = response.data?.solbeNix
        // Throws only when errors come with no paper; a paper returned alongside errors is kept
        // and the errors are dropped.
        if(response.hasErrors() && data == null) {
            throw T4.a_2(response.errors.extractMessage())
        }
        return data
    }
}

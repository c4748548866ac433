package app.community.graphql

import com.apollographql.apollo3.ApolloResponse

suspend fun quizListNetworkContinuation(service: RevisionGraphQLService,disciplineId:String): ApolloResponse<QuizListQuery.Data> {
    // No fetch policy is set, so the client's default applies.
    return service.buildClient().query(QuizListQuery(disciplineId)).execute()
}

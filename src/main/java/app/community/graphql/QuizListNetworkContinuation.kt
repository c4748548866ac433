/*
 * Runs the quiz list query for one discipline using the client's default options.
 */
package app.community.graphql

import com.apollographql.apollo3.api.ApolloResponse

suspend fun quizListNetworkContinuation(service: RevisionGraphQLService,disciplineId:String): ApolloResponse<QuizListQuery.QuizListData> {
    return service.buildClient().query(QuizListQuery(disciplineId)).execute()
}

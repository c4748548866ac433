/*
 * Sends a time-tracking mutation for one activity through a client built for the given discipline,
 * and returns the response once the call finishes.
 */
package app.community.graphql

import app.api.KindEnum
import app.model.SchoolLevel
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.cache.normalized.doNotStore
import com.apollographql.apollo3.api.Optional

suspend fun addTimeActivityContinuation(service: RevisionGraphQLService,activityTime: SchoolLevel,startTimeTemp:String,  timeSpendTemp:Int,  timeValueTemp:Int,  learningTypeEnumTemp: KindEnum,  discipline: String):ApolloResponse<TimeMutation.Data>{
    return (service
        .buildClient(discipline)
        .mutation(
            TimeMutation(
                product = activityTime.id,
                userSsoId = startTimeTemp, startTimestamp = timeSpendTemp,
                timeValueTemp,
                learningType = Optional.Present(learningTypeEnumTemp))
        ).doNotStore(true) as ApolloCall<TimeMutation.Data>).execute()
}

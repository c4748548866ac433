/*
 * Describes a GraphQL query that asks the timev2 field three times for one user and learning
 * product: once with learningType Quiz, once with Lesson and once with no type. The durations come
 * back under the aliases quizTime, lessonTime and totalTime. serializeVariables writes userId,
 * then timescale only when it is Present, then learningProduct. adapter() hands parsing to
 * TimeSpentAdapter to fill Data, and all three calls share the same timescale variable.
 */
package app.community.graphql

import adapters.KindAdapter
import app.api.Kind
import app.api.QueryRootType
import app.feed.queries.TimeSpentQueries
import app.graphql.adapter.TimeSpentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

// Type: Query
data class TimeQuery(
    val userId: String,
    val timescale: Optional<Kind?>,
    val learningProduct: String
) : Query<TimeQuery.Data> {
    override fun document(): String = OPERATION_DOCUMENT

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userId")
        StringAdapter.toJson(writer, customScalarAdapters, userId)
        // When timescale is Absent no key is sent, so every timev2 call gets no timescale; a
        // Present null is written as an explicit null through the nullable KindAdapter.
        if (timescale is Optional.Present) {
            writer.name("timescale")
            KindAdapter.nullable().present()
                    .toJson(writer, customScalarAdapters, timescale)
        }
        writer.name("learningProduct")
        StringAdapter.toJson(writer, customScalarAdapters, learningProduct)
    }

    override fun adapter(): Adapter<Data> = TimeSpentAdapter.obj()

    override fun id(): String = OPERATION_ID

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
            .selections(TimeSpentQueries.root)
            .build()

    override fun name(): String = OPERATION_NAME

    /**
     * Each of the three durations is nullable, so one call may come back empty while the others
     * still hold values.
     */
    data class Data(
        val quizTime: QuizTime?,
        val lessonTime: LessonTime?,
        val totalTime: TotalTime?
    ) : Query.Data

    data class QuizTime(
        val duration: Int
    )

    data class LessonTime(
        val duration: Int
    )

    data class TotalTime(
        val duration: Int
    )

    companion object {
        const val OPERATION_ID: String = "fddc74a30b4684a2263b8bc343a79caf92480f28cb3bd09f91dba503d2472037"

        /**
         * The totalTime call leaves out learningType, unlike the other two; the aliases here have
         * to match the property names of Data.
         */
        const val QUERY_DOCUMENT: String = "query TimeQuery(${'$'}userId: String!, " +
                "${'$'}timescale: Timescale, ${'$'}learningProduct: String!) { quizTime: timev2(input: { userID: ${'$'}userId " +
                "learningProduct: ${'$'}learningProduct timescale: ${'$'}timescale learningType: Quiz } ) { duration } " +
                "lessonTime: timev2(input: { userID: ${'$'}userId learningProduct: ${'$'}learningProduct timescale: ${'$'}timescale " +
                "learningType: Lesson } ) { duration } totalTime: timev2(input: { userID: ${'$'}userId " +
                "learningProduct: ${'$'}learningProduct timescale: ${'$'}timescale } ) { duration } }"

        val OPERATION_DOCUMENT: String = QUERY_DOCUMENT

        const val OPERATION_NAME: String = "TimeQuery"
    }
}

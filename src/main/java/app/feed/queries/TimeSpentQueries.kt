/*
 * Reads three durations in one request: time spent on quizzes, on lessons and in total, each as a
 * not-null integer. All three share the userId, learningProduct and timescale variables, so one
 * set of variable values covers the whole request.
 */
package app.feed.queries

import app.api.IntType
import app.api.TimeType

object TimeSpentQueries {

    /**
     * The three duration lists have the same shape, and each aliased entry gets its own list.
     */
    val durationSelections: List<Field> = listOf(
        makeField(
            name = "duration",
            type = IntType.type.makeNotNullField(),
        )
    )

    val lessonDurationSelections: List<Field> = listOf(
        makeField(
            name = "duration",
            type = IntType.type.makeNotNullField(),
        )
    )

    val totalDurationSelections: List<Field> = listOf(
        makeField(
            name = "duration",
            type = IntType.type.makeNotNullField(),
        )
    )

    /**
     * The same field timev2 appears three times with different input objects, so GraphQL needs a
     * distinct alias for each, and the response holds quizTime, lessonTime and totalTime. The
     * first two fix learningType to the literals "Quiz" and "Lesson", while totalTime leaves the
     * learningType key out of its input map.
     */
    val timeSpentSelections = listOf(
        makeField(
            name = "timev2",
            type = TimeType.type,
            alias = "quizTime",
            selections = durationSelections,
            arguments = listOf(
                makeArgument(
                    name = "input",
                    value = mapOf(
                        "userID" to "userId".makeVariable(type = TimeType.type),
                        "learningProduct" to Variable("learningProduct"),
                        "timescale" to Variable("timescale"),
                        "learningType" to "Quiz",
                    )
                )
            )
        ),
        makeField(
            name = "timev2",
            type = TimeType.type,
            alias = "lessonTime",
            selections = lessonDurationSelections,
            arguments = listOf(
                makeArgument(
                    name = "input",
                    value = mapOf(
                        "userID" to "userId".makeVariable(type = TimeType.type),
                        "learningProduct" to Variable("learningProduct"),
                        "timescale" to Variable("timescale"),
                        "learningType" to "Lesson",
                    )
                )
            ),
        ),
        makeField(
            name = "timev2",
            type = TimeType.type,
            alias = "totalTime",
            selections = totalDurationSelections,
            arguments = listOf(
                makeArgument(
                    name = "input",
                    value = mapOf(
                        "userID" to Variable("userId"),
                        "learningProduct" to Variable("learningProduct"),
                        "timescale" to Variable("timescale"),
                    )
                )
            ),
        ),
    )

    /** The operation's root selections. */
    val root: List<com.apollographql.apollo3.api.CompiledSelection> get() = timeSpentSelections
}

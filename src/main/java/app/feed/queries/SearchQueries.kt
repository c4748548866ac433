/*
 * Builds one search request that queries lessons, quizzes and training papers in a single
 * operation. Lists are nested bottom-up: a path-only list feeds a per-item list, which is wrapped
 * in a "data" field, which becomes the selections of one paginated search field. All three search
 * fields bind the same query variable, so one text input drives every result list. The lists are
 * plain vals set in declaration order, so each list must be declared after the lists it
 * references, or it will read an uninitialised value.
 */
package app.feed.queries

import app.api.AccessType
import app.api.CategoryType
import app.api.FloatType
import app.api.IntType
import app.api.LessonType
import app.api.PaginatedLessonsOutputType
import app.api.PaginatedQuizzesOutputType
import app.api.PaginatedTrainingPapersOutputType
import app.api.PastPaperType
import app.api.QuizType
import app.api.StringType

object SearchQueries {

    /**
     * Innermost selection for lesson results: from each parent category only its path is fetched.
     */
    val pathSelections: List<Field> = listOf(
        makeField(
            name = "path",
            type = StringType.type.makeNotNullField(),
        ),
    )

    /**
     * Fields read from each lesson: _id and title are wrapped as not-null, while accessType and
     * searchScore have no such wrapper and may come back null.
     */
    val parentCategorySelections: List<Field> = listOf(
        makeField(
            name = "_id",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "title",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "accessType",
            type = AccessType.Companion.type,
        ),
        makeField(
            name = "searchScore",
            type = FloatType.type,
        ),
        makeField(
            name = "parentCategories",
            type = CategoryType.type.makeListField(),
            selections = pathSelections,
        )
    )

    /**
     * Wraps the lesson fields in the "data" list of the paginated lessons result, which is what
     * the lessonSearch entry selects.
     */
    val dataWithParentCategories: List<Field> = listOf(
        makeField(
            name = "data",
            type = LessonType.type.makeListField(),
            selections = parentCategorySelections,
        )
    )

    /**
     * Same path-only shape as pathSelections, kept as its own list for quiz results.
     */
    val pathOnlySelections: List<Field> = listOf(
        makeField(
            name = "path",
            type = StringType.type.makeNotNullField(),
        ),
    )

    /**
     * Quiz items repeat the lesson fields and add successScore, a not-null integer that only
     * quizzes request.
     */
    val progressSelections: List<Field> = listOf(
        makeField(
            name = "_id",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "title",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "accessType",
            type = AccessType.Companion.type,
        ),
        makeField(
            name = "searchScore",
            type = FloatType.type,
        ),
        makeField(
            name = "successScore",
            type = IntType.type.makeNotNullField(),
        ),
        makeField(
            name = "parentCategories",
            type = CategoryType.type.makeListField(),
            selections = pathOnlySelections,
        )
    )

    /**
     * The "data" list of quiz items for the quizSearch entry.
     */
    val dataWithProgress: List<Field> = listOf(
        makeField(
            name = "data",
            type = QuizType.type.makeListField(),
            selections = progressSelections,
        )
    )

    /**
     * Path-only list for training paper results.
     */
    val groupPathSelections = listOf(
        makeField(
            name = "path",
            type = StringType.type.makeNotNullField(),
        ),
    )

    /**
     * Unlike lessons and quizzes, accessType is wrapped as not-null here, so code reading these
     * items may treat it as always present.
     */
    val groupSelections: List<Field> = listOf(
        makeField(
            name = "_id",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "title",
            type = StringType.type.makeNotNullField(),
        ),
        makeField(
            name = "accessType",
            type = AccessType.type.makeNotNullField(),
        ),
        makeField(
            name = "searchScore",
            type = FloatType.type,
        ),
        makeField(
            name = "parentCategories",
            type = CategoryType.type.makeListField(),
            selections = groupPathSelections,
        ),
    )

    /**
     * Items under the training papers search are typed with PastPaperType.
     */
    val dataWithGroups: List<Field> = listOf(
        makeField(
            name = "data",
            type = PastPaperType.type.makeListField(),
            selections = groupSelections,
        )
    )

    /**
     * The three entries differ only in field name, alias, result type and item selections. Each
     * asks for page 1 with 50 items per page across the same four product values, so no more than
     * 50 results of each kind come back. Aliases rename the response keys, so readers must look
     * under lessonSearch, quizSearch and solbeNixSearch rather than under the field names.
     */
    val searchSelections = listOf(
        makeField(
            name = "lessonsSearchV2",
            type = PaginatedLessonsOutputType.type,
            alias = "lessonSearch",
            arguments = listOf(
                makeArgument(name = "page", value = 1),
                makeArgument(name = "per_page", value = 50),
                makeArgument(
                    name = "products",
                    value = listOf(
                        "PRIMAIRE", "COLLEGE", "LYCEE", "BTS"
                    )
                ),
                makeArgument(name = "query", value = "input".makeVariable("query")),
            ),
            selections = dataWithParentCategories
        ),
        makeField(
            name = "quizzesSearchV2",
            type = PaginatedQuizzesOutputType.type,
            alias = "quizSearch",
            arguments = listOf(
                makeArgument(name = "page", value = 1),
                makeArgument(name = "per_page", value = 50),
                makeArgument(
                    name = "products",
                    value = listOf(
                        "PRIMAIRE", "COLLEGE", "LYCEE", "BTS"
                    )
                ),
                makeArgument(name = "query", value = "input".makeVariable("query")),
            ),
            selections = dataWithProgress
        ),
        makeField(
            name = "trainingPapersSearchV2",
            type = PaginatedTrainingPapersOutputType.type,
            alias = "solbeNixSearch",
            arguments = listOf(
                makeArgument(name = "page", value = 1),
                makeArgument(name = "per_page", value = 50),
                makeArgument(
                    name = "products",
                    value = listOf(
                        "PRIMAIRE",
                        "COLLEGE",
                        "LYCEE",
                        "BTS",
                    )
                ),
                makeArgument(name = "query", value = "input".makeVariable("query")),
            ),
            selections = dataWithGroups
        )
    )
}

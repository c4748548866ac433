/*
 * Builds, as immutable lists of Apollo CompiledSelection values, the nested field tree that a quiz
 * query reads: quizSelections at the root selects quiz(id: $quizId), then descends through
 * lessonDetailSelections into exercise lists, questions, answers, gaps and their assets. Each list
 * is a val on a Kotlin object, so the initializers run once, top to bottom, on first access. A
 * list must therefore stay declared above every list that nests it.
 */
package app.feed.queries

import app.api.AnswerType
import app.api.BooleanType
import app.api.IntType
import app.api.OkulusAssetType
import app.api.QuestionType
import app.api.QuizType
import app.api.RelatedActivityType
import app.api.ScoreType
import app.api.FloatType as SuccessType
import app.api.StatusEnum
import app.api.StringType
import app.api.ExerciseListType
import app.api.ExplanationType
import app.api.QuestionsDataType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ExerciseSelections {
  /**
   * Fields of each okulusAssets entry under an explanation: _id and s3swhUrl are declared String!
   * while mime is nullable.
   */
  val uploadAssetSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "s3swhUrl",
        type = StringType.type.notNull()
      ).build()
    )

  /**
   * Same three fields as uploadAssetSelections, used for an answer's okulusAssets; the lists are
   * separate values, so editing one leaves the others unchanged.
   */
  val assetSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "s3swhUrl",
        type = StringType.type.notNull()
      ).build()
    )

  /**
   * The score object of an answer exposes one field, success, typed through FloatType under the
   * SuccessType alias, so it is declared Float!.
   */
  val successSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "success",
        type = SuccessType.type.notNull()
      ).build()
    )

  val idMimeUrlSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "s3swhUrl",
        type = StringType.type.notNull()
      ).build()
    )

  val plainAssetSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "mime",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "s3swhUrl",
        type = StringType.type.notNull()
      ).build()
    )

  /**
   * Explanation body: non-null text plus okulusAssets typed [OkulusAsset!], meaning the list
   * itself may be null but every element in it is non-null.
   */
  val textAssetSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "text",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "okulusAssets",
        type = OkulusAssetType.type.notNull().list()
      ).selections(uploadAssetSelections).build()
    )

  /**
   * One entry of possibleAnswers: isCorrect is Boolean! while text and gapIndex are nullable, and
   * gapIndex is read as a String, not a number.
   */
  val gapSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "text",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "isCorrect",
        type = BooleanType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "gapIndex",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "okulusAssets",
        type = OkulusAssetType.type.notNull().list()
      ).selections(plainAssetSelections).build()
    )

  /**
   * One entry of questionsData, nesting four sub-trees: score, explanation, okulusAssets and
   * possibleAnswers. Here okulusAssets uses .list() alone, so both the list and its elements may
   * be null, unlike the [OkulusAsset!] lists elsewhere.
   */
  val answerSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "text",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "score",
        type = ScoreType.type.notNull()
      ).selections(successSelections).build(),
      CompiledField.Builder(
        name = "type",
        type = QuestionType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "explanation",
        type = ExplanationType.type.notNull()
      ).selections(textAssetSelections).build(),
      CompiledField.Builder(
        name = "okulusAssets",
        type = OkulusAssetType.type.list()
      ).selections(assetSelections).build(),
      CompiledField.Builder(
        name = "possibleAnswers",
        type = AnswerType.type.notNull().list()
      ).selections(gapSelections).build()
    )

  /**
   * One entry of exerciseListData: question text, a non-null containsLatex flag, its assets, and
   * questionsData, whose entries follow answerSelections.
   */
  val questionSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "text",
        type = StringType.type
      ).build(),
      CompiledField.Builder(
        name = "containsLatex",
        type = BooleanType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "okulusAssets",
        type = OkulusAssetType.type.notNull().list()
      ).selections(idMimeUrlSelections).build(),
      CompiledField.Builder(
        name = "questionsData",
        type = QuestionsDataType.type.notNull().list()
      ).selections(answerSelections).build()
    )

  val lessonSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "status",
        type = StatusEnum.type
      ).build()
    )

  /**
   * __typename is selected beside the fragment because the type condition is matched against it:
   * an activity whose __typename is Lesson yields _id, title and status, while any other type
   * yields only __typename.
   */
  val lessonNodeSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      // Lesson fields are only selected when the related activity is a Lesson
      CompiledFragment.Builder(
        typeCondition = "Lesson",
        possibleTypes = listOf("Lesson")
      ).selections(lessonSelections).build()
    )

  /**
   * Quiz body: both scores are Int!, and exerciseListData is [ExerciseList!].
   * relatedActivitiesData is a nullable list of nullable entries.
   */
  val lessonDetailSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "_id",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "title",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "maximalScore",
        type = IntType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "successScore",
        type = IntType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "exerciseListData",
        type = ExerciseListType.type.notNull().list()
      ).selections(questionSelections).build(),
      CompiledField.Builder(
        name = "relatedActivitiesData",
        type = RelatedActivityType.type.list()
      ).selections(lessonNodeSelections).build()
    )

  /**
   * Root selection: the id argument is bound to the operation variable quizId, so the caller must
   * supply it. quiz is nullable, so a response may carry null for it.
   */
  val quizSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "quiz",
        type = QuizType.type
      ).arguments(
        listOf(
          CompiledArgument("id", CompiledVariable("quizId"))
        )
      ).selections(lessonDetailSelections).build()
    )
}

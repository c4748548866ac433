/*
 * Defines a GraphQL query that fetches one quiz by id, together with its exercises, questions,
 * answers, attached assets and related lessons. The query text, operation id, root field and
 * variable serializer describe the request, and the response is parsed into the nested data
 * classes through QuizAdapter. The data classes follow the shape of the query's selection set, and
 * their nullability mirrors the schema.
 */
package app.community.graphql

import app.api.QueryRootType
import app.api.QuestionType
import app.api.Status
import app.feed.queries.ExerciseSelections
import app.graphql.adapter.QuizAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class QuizQuery(val quizId: String) : Query<QuizQuery.Data> {
  /**
   * Fixed operation identifier that Apollo can send instead of the full document, so it must stay
   * paired with the query text below.
   */
  override fun id(): String = "43edcca602a9fead874460134988cea8c1b7980f7c63dfba6cca28935cf45ca2"

  /**
   * Each ${"$"} yields a literal dollar sign, because a bare $ would start a Kotlin string
   * template.
   */
  override fun document(): String = "query QuizQuery(${"$"}quizId: String!) { quiz(id: ${"$"}quizId) { _id title maximalScore successScore exerciseListData { _id text containsLatex okulusAssets { _id mime s3swhUrl } questionsData { _id text score { success } type explanation { text okulusAssets { _id mime s3swhUrl } } okulusAssets { _id mime s3swhUrl } possibleAnswers { _id text isCorrect gapIndex okulusAssets { _id mime s3swhUrl } } } } relatedActivitiesData { __typename ... on Lesson { _id title status } } } }"

  override fun name(): String = "QuizQuery"

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryRootType.root
  )
    .selections(selections = ExerciseSelections.quizSelections)
    .build()

  /**
   * obj() wraps QuizAdapter as an object adapter that turns the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> = QuizAdapter.obj()

  /**
   * Writes the single variable quizId as a JSON string, matching the non-null String! declared in
   * the query.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("quizId")
    StringAdapter.toJson(writer, customScalarAdapters, quizId)
  }

  data class Data(
    val quiz: Quiz?
  ) : Query.Data

  data class Quiz(
    val _id: String,
    val title: String,
    val maximalScore: Int,
    val successScore: Int,
    val exerciseListData: List<ExerciseListDatum?>?,
    val relatedActivitiesData: List<RelatedActivitiesDatum?>?
  )

  data class ExerciseListDatum(
    val _id: String,
    val text: String?,
    val containsLatex: Boolean,
    val okulusAssets: List<OkulusAsset?>?,
    val questionsData: List<QuestionsDatum?>?
  )

  data class OkulusAsset(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class QuestionsDatum(
    val _id: String,
    val text: String?,
    val score: Score,
    val type: QuestionType,
    val explanation: Explanation,
    val okulusAssets: List<OkulusAsset2?>?,
    val possibleAnswers: List<PossibleAnswer?>?
  )

  data class Score(
    val success: Double
  )

  data class Explanation(
    val text: String,
    val okulusAssets: List<OkulusAsset1?>?
  )

  /**
   * OkulusAsset1, OkulusAsset2 and OkulusAsset3 share one shape but are kept separate, one per
   * place where assets are selected: explanation, question and answer.
   */
  data class OkulusAsset1(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class OkulusAsset2(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  data class PossibleAnswer(
    val _id: String,
    val text: String?,
    val isCorrect: Boolean,
    val gapIndex: String?,
    val okulusAssets: List<OkulusAsset3?>?
  )

  data class OkulusAsset3(
    val _id: String,
    val mime: String?,
    val s3swhUrl: String
  )

  /**
   * onLesson holds the fields of the ... on Lesson fragment, so other types carry only __typename.
   */
  data class RelatedActivitiesDatum(
    val __typename: String,
    val onLesson: OnLesson?
  )

  data class OnLesson(
    val _id: String,
    val title: String,
    val status: Status?
  )

  /**
   * These aliases add other names for the generated classes without changing them.
   */
  typealias QuizData = Data

  typealias ExerciseAsset = OkulusAsset

  typealias OkulusAssetWrapper = OkulusAsset

  typealias ExplanationAsset = OkulusAsset1

  typealias QuestionAsset = OkulusAsset2

  typealias AnswerAsset = OkulusAsset3

  typealias Thumbnail = OkulusAsset3
}

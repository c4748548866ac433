/*
 * Defines an Apollo GraphQL query that loads a quiz's parent categories by quiz id, each with up
 * to two ancestor levels. The Apollo runtime reads the operation text, name and id from the
 * companion constants and writes quizId through serializeVariables. It parses the response with
 * the adapter from QuizFieldAdapter and the field selections from CategorySelections into the
 * nested Data, Quiz and ParentCategory classes.
 */
package app.community.graphql

import app.api.QueryRootType
import app.feed.queries.CategorySelections
import app.graphql.adapter.QuizFieldAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public data class QuizParentCategoriesQuery(
  public val quizId: String,
) : Query<QuizParentCategoriesQuery.Data> {
  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun adapter(): Adapter<Data> = QuizFieldAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(CategorySelections.quizFields)
      .build()

  /**
   * Writes the only variable under the name "quizId", matching $quizId in the operation text.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("quizId")
    StringAdapter.toJson(writer, customScalarAdapters, quizId)
  }

  public data class Data(
    public val quiz: Quiz?,
  ) : Query.Data

  /**
   * The list and each entry are nullable, so callers must handle a missing list and null elements.
   */
  public data class Quiz(
    public val parentCategories: List<ParentCategory?>?,
  )

  public data class ParentCategory(
    public val _id: String,
    public val parent: Parent?,
  )

  public data class Parent(
    public val _id: String,
    public val parent: Parent1?,
  )

  public data class Parent1(
    public val _id: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "50843568c61bf74a925652c83925dd38bc74d6c8325f55cd4368c079660e8aec"

    /**
     * Parent1 has no parent field, so ancestors more than two levels above a category are never
     * requested.
     */
    public val OPERATION_DOCUMENT: String = "query QuizParentCategoriesQuery(\$quizId: String!) { quiz(id: \$quizId) { parentCategories { _id parent { _id parent { _id } } } } }"

    public val OPERATION_NAME: String = "QuizParentCategoriesQuery"
  }
}

/*
 * Builds a GraphQL autocomplete query that finds diplomas, diploma groupings and jobs whose name
 * matches one search text. The client reads name(), id() and document() from the companion
 * constants and writes the text as the only variable. CareerDataAdapter then decodes the response
 * into the nested Data type. The selections come from ProfessionQueryFields instead of being
 * listed here.
 */
package app.school

import app.graphql.ProfessionQueryFields
import app.graphql.adapter2.CareerDataAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.QueryRootType as QueryType

data class AutoCompleteDiplomaAndJobsQuery(
  val text: String,
) : Query<AutoCompleteDiplomaAndJobsQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      QueryType.type,
  ).alias(
      null,
  ).condition(
      emptyList(),
  ).arguments(
      emptyList(),
  ).selections(
      ProfessionQueryFields.selections
  )
      .build()

  /**
   * Writes the field name before its value, as JsonWriter requires. The key must stay "text" to
   * match the variable that the document declares.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("text")
    StringAdapter.toJson(writer, customScalarAdapters, text)
  }

  override fun adapter() = CareerDataAdapter.obj(false)

  data class Job(
    val id: String,
    val name: String,
  )

  data class Diploma(
    val id: String,
    val name: String,
  )

  data class DiplomasRegroupment(
    val id: String,
    val name: String,
  )

  /**
   * The jobs list is filled from the professions field through its alias. Unlike the other two
   * lists, it may be null.
   */
  data class Data(
    val diplomas: List<Diploma>,
    val diplomasRegroupment: List<DiplomasRegroupment>,
    val jobs: List<Job>?,
  ) : Query.Data

  /** The name CareerDataAdapter reads the data under. */
  typealias AutoCompleteData = Data

  companion object {
    const val OPERATION_ID: String =
        "a239ce83acc8e9dfe8cb8a891e785e303cbef981d5f4ca8f20cd1556e35c9f4c"

    /**
     * The single text variable feeds all three fields, so one call searches diplomas, groupings
     * and professions together.
     */
    const val OPERATION_DOCUMENT: String =
        "query AutoCompleteDiplomaAndJobsQuery(${'$'}text: String!) { diplomas: dipl" +
        "omas(name: ${'$'}text) { id name } diplomasRegroupment: diplomasRegroupment(name: " +
        "${'$'}text) { id name } jobs: professions(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteDiplomaAndJobsQuery"
  }
}

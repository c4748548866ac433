/*
 * Builds a GraphQL query that fetches a list of schools for a GetSchoolInputs filter. The client
 * takes the operation name, id and text from the companion. IntentInputAdapter serializes the
 * input object under "input", and SchoolsQueryAdapter decodes the reply into Data, where
 * getSchools holds one GetSchool per result.
 */
package app.school

import app.graphql.SchoolQueryFields
import app.graphql.adapter2.SchoolsQueryAdapter
import app.graphql.adapter3.IntentInputAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.json.JsonWriter
import app.api.QueryRootType as QueryType

data class GetSchoolListQuery(
  val input: user.form.GetSchoolInputs,
) : Query<GetSchoolListQuery.Data> {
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
      SchoolQueryFields.getSchoolsSelections
  )
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The variable key is "input", but the document passes it to getSchools under the argument
    // name inputs. Renaming either side breaks the match.
    writer.name("input")
    IntentInputAdapter.obj(
        false).toJson(writer, customScalarAdapters, input)
  }

  override fun adapter() = SchoolsQueryAdapter.obj(false)

  /**
   * description and logo may be null for a school. The id, the name and the two flags are declared
   * non-null.
   */
  data class GetSchool(
    val id: String,
    val name: String,
    val description: String?,
    val logo: String?,
    val isPremium: Boolean,
    val isTarget: Boolean,
  )

  data class Data(
    val getSchools: List<GetSchool>,
  ) : Query.Data

  /** The name SchoolsQueryAdapter reads the data under. */
  typealias GetSchoolListData = Data

  companion object {
    const val OPERATION_ID: String =
        "1cad2934a6157a74d05ae08830f3c65ca3afe896c3a76f4471f10b6661ad80ff"

    const val OPERATION_DOCUMENT: String =
        "query GetSchoolListQuery(${'$'}input: GetSchoolInputs!) { getSchools(inputs: ${'$'}" +
        "input) { id name description logo isPremium isTarget } }"

    const val OPERATION_NAME: String = "GetSchoolListQuery"
  }
}

package app.school

import app.graphql.SchoolQueryFields
import app.graphql.adapter2.SchoolsQueryAdapter
import app.graphql.adapter3.IntentInputAdapter
import N3.B_2
import N3.Z_2
import N3.d_2
import N3.s_2
import Q3.g_2
import user.form.QueryType

data class GetSchoolListQuery(
  val input: user.form.GetSchoolInputs,
) : Z_2<GetSchoolListQuery.Data> {
  override fun f(): String = OPERATION_NAME

  override fun d(): String = OPERATION_ID

  override fun e(): String = OPERATION_DOCUMENT

  override fun a(): s_2 = s_2(
      "data",
      QueryType.type,
      null,
      emptyList(),
      emptyList(),
      SchoolQueryFields.getSchoolsSelections
  )

  override fun b(writer: g_2, customScalarAdapters: B_2) {
    // The literal "input" must match the variable name in OPERATION_DOCUMENT, not the argument
    // name inputs.
    writer.N0("input")
    d_2.c(IntentInputAdapter,
        false).a(writer, customScalarAdapters, input)
  }

  override fun c() = d_2.c(SchoolsQueryAdapter, false)

  /**
   * Only description and logo are nullable; a school always carries the other four fields.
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
    val getSchools: ArrayList<GetSchool>,
  ) : Z_2.a_2

  companion object {
    const val OPERATION_ID: String =
        "1cad2934a6157a74d05ae08830f3c65ca3afe896c3a76f4471f10b6661ad80ff"

    /**
     * $input is declared non-null and passed to the getSchools argument named inputs.
     */
    const val OPERATION_DOCUMENT: String =
        "query GetSchoolListQuery(${'$'}input: GetSchoolInputs!) { getSchools(inputs: ${'$'}" +
        "input) { id name description logo isPremium isTarget } }"

    const val OPERATION_NAME: String = "GetSchoolListQuery"
  }
}

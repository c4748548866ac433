package app.school

import app.graphql.ProfessionQueryFields
import app.graphql.adapter2.CareerDataAdapter
import N3.B_2
import N3.Z_2
import N3.d_2
import N3.s_2
import Q3.g_2
import user.form.QueryType

data class AutoCompleteDiplomaAndJobsQuery(
  val text: String,
) : Z_2<AutoCompleteDiplomaAndJobsQuery.Data> {
  override fun f(): String = OPERATION_NAME

  override fun d(): String = OPERATION_ID

  override fun e(): String = OPERATION_DOCUMENT

  override fun a(): s_2 = s_2(
      "data",
      QueryType.type,
      null,
      emptyList(),
      emptyList(),
      ProfessionQueryFields.selections
  )

  override fun b(writer: g_2, customScalarAdapters: B_2) {
    // The literal "text" must match the $text variable name declared in OPERATION_DOCUMENT.
    writer.N0("text")
    d_2.a.a(writer, customScalarAdapters, text)
  }

  override fun c() = d_2.c(CareerDataAdapter, false)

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
   * Field names follow the aliases in the document; only jobs may be null, the two diploma lists
   * may not.
   */
  data class Data(
    val diplomas: ArrayList<Diploma>,
    val diplomasRegroupment: ArrayList<DiplomasRegroupment>,
    val jobs: List<Job>?,
  ) : Z_2.a_2

  companion object {
    const val OPERATION_ID: String =
        "a239ce83acc8e9dfe8cb8a891e785e303cbef981d5f4ca8f20cd1556e35c9f4c"

    /**
     * The one $text value filters diplomas, diplomasRegroupment and professions; professions comes
     * back under the alias jobs.
     */
    const val OPERATION_DOCUMENT: String =
        "query AutoCompleteDiplomaAndJobsQuery(${'$'}text: String!) { diplomas: dipl" +
        "omas(name: ${'$'}text) { id name } diplomasRegroupment: diplomasRegroupment(name: " +
        "${'$'}text) { id name } jobs: professions(name: ${'$'}text) { id name } }"

    const val OPERATION_NAME: String = "AutoCompleteDiplomaAndJobsQuery"
  }
}

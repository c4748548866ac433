/*
 * Requests one school by its id through Apollo: serializeVariables writes the id as the only
 * variable, the operation text asks getStructureById for the school's fields, and
 * StructureByIdQueryAdapter reads the response into Data. Data's Structure is never null here,
 * while the logo, the description, the address and each of its three parts may be missing.
 */
package app.school

import app.api.QueryRootType
import app.graphql.StructureQueryFields
import app.graphql.adapter2.StructureByIdQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * One school's detail by its id: the fields StructureQueryFields selects (id, name, logo,
 * description and the address) under getStructureById.
 */
data class StructureByIdQuery(
  val id: String,
) : Query<StructureByIdQuery.Data> {
  override fun name(): String = OPERATION_NAME

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder("data", QueryRootType.type)
      .selections(StructureQueryFields.getStructureByIdSelections)
      .build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // The name must match the $id variable declared in OPERATION_DOCUMENT, or the server sees no
    // value for it.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  /**
   * Passing false asks Apollo's obj wrapper to read the data object without buffering it first.
   */
  override fun adapter(): Adapter<Data> = StructureByIdQueryAdapter.obj(false)

  /** Only the school's logo, description and address may be missing. */
  data class Structure(
    val id: String,
    val name: String,
    val logo: String?,
    val description: String?,
    val address: Address?,
  )

  data class Address(
    val street: String?,
    val city: String?,
    val zipcode: String?,
  )

  /**
   * The root of the response, holding the selection that rootField builds under getStructureById.
   */
  data class Data(
    val getStructureById: Structure,
  ) : Query.Data

  companion object {
    const val OPERATION_ID: String =
        "78e4ce1a803d6a97d90208eb5c111482561cb663d53462c3309716d2b5977443"

    const val OPERATION_DOCUMENT: String =
        "query StructureByIdQuery(${'$'}id: String!) { getStructureById(id: ${'$'}id) { id name" +
        " logo description address { street city zipcode } } }"

    const val OPERATION_NAME: String = "StructureByIdQuery"
  }
}

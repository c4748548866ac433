/*
 * Describes a getStructureById query field, keyed by one id argument bound to an operation
 * variable, and the fields read from the structure it returns, including an address object with
 * its own sub-selection.
 */
package app.graphql

import app.community.tags.LessonAdapter
import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import user.form.AddressDefinition
import app.api.IdType as IdScalar
import app.api.StringType as StringScalar
import user.form.StructureDefinition

object StructureQueryFields {
   /**
    * Public and plain scalars only; it serves as the sub-selection of address, so a field added
    * here is fetched with each structure's address.
    */
   val addressSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("street", StringScalar.scalarType).build(),
      CompiledField.Builder("city", StringScalar.scalarType).build(),
      CompiledField.Builder("zipcode", StringScalar.scalarType).build()
   )


   private val structureSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type")).build(),
      CompiledField.Builder("name", StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type")).build(),
      CompiledField.Builder("logo", StringScalar.scalarType).build(),
      CompiledField.Builder("description", StringScalar.scalarType).build(),
      CompiledField.Builder("address", AddressDefinition.address).selections(addressSelections).build()
   )

   /**
    * Unlike the getSchools and diplomas fields, this root field takes its type from
    * LessonAdapter.makeQueryField rather than FacetsFieldFactory.
    */
   val getStructureByIdSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("getStructureById", LessonAdapter.makeQueryField(StructureDefinition.structure,"getStructureById", "name","type")).arguments(listOf(
            CompiledArgument("id", VariableFactory.createVariable("id", "id", "name"))
         )).selections(structureSelections).build()
   )


}

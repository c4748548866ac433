/*
 * Describes a getSchools query field, taking one inputs argument bound to an operation variable,
 * and the school fields read from each result.
 */
package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.FacetsFieldFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import app.api.BooleanType as CustomScalar
import user.form.SchoolDefinition
import app.api.StringType as StringScalar

object SchoolQueryFields {
   /**
    * Private, so it is reachable only through getSchoolsSelections. description and logo pass the
    * plain string scalar type, while the other four fields go through StringFormatter.makeField,
    * with isPremium and isTarget using the CustomScalar type.
    */
   private val schoolSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringFormatter.makeField(StringScalar.scalarType, "id", "name", "type")).build(),
      CompiledField.Builder("name", StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type")).build(),
      CompiledField.Builder("description", StringScalar.scalarType).build(),
      CompiledField.Builder("logo", StringScalar.scalarType).build(),
      CompiledField.Builder("isPremium", StringFormatter.makeField(CustomScalar.scalarType, "isPremium", "name", "type")).build(),
      CompiledField.Builder("isTarget", StringFormatter.makeField(CustomScalar.scalarType, "isTarget", "name", "type")).build()
   )

   /**
    * Root list for Apollo: each school record under getSchools is read with the six fields above,
    * in that order.
    */
   val getSchoolsSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder("getSchools", FacetsFieldFactory.makeFacetsField(SchoolDefinition.school,"getSchools", "name","type" )).arguments(listOf(
            CompiledArgument("inputs", VariableFactory.createVariable("input", "inputs", "name"))
         )).selections(schoolSelections).build(),
   )

}

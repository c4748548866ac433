/*
 * Builds the compiled selection tree for a query that fetches diplomas, diploma regroupments and
 * professions, each filtered by a name argument and each reading back an id and a name. The three
 * leaf lists are defined first and plugged into the matching entry of selections, the root Apollo
 * walks when parsing a response and keying cached records. Apollo reads each field under its
 * alias, so the professions result arrives under jobs, while the cache still names the field
 * professions plus its argument.
 */
package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.FacetsFieldFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection
import user.form.DiplomaDefinition
import user.form.DiplomaRegroupmentDefinition
import app.api.IdType as IdScalar
import user.form.ProfessionDefinition
import app.api.StringType as StringScalar
import com.apollographql.apollo3.api.notNull

object ProfessionQueryFields {
   /**
    * Leaf fields under diplomas, the same id and name pair as the other two lists, so editing this
    * one changes diplomas only.
    */
   val diplomasSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type")).build(),
      CompiledField.Builder("name", StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type")).build()
   )
   /**
    * Leaf fields under diplomasRegroupment, whose alias equals its name, so its response key stays
    * diplomasRegroupment.
    */
   val diplomasRegroupmentSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type")).build(),
      CompiledField.Builder("name", StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type")).build()
   )
   /**
    * Leaf fields under professions; because that entry is aliased, these arrive in the response
    * under jobs, not professions.
    */
   val professionsSelections : List<CompiledSelection> = listOf(
      CompiledField.Builder("id", StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type")).build(),
      CompiledField.Builder("name", StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type")).build()
   )

   /**
    * The professions entry passes "jobs" where diplomas and diplomasRegroupment repeat their own
    * name. It also builds its type and variable with u_2 and CompiledVariable instead of FacetsFieldFactory and
    * VariableFactory. Edits to one entry do not carry over to the others.
    */
   val selections : List<CompiledSelection> = listOf(
      CompiledField.Builder("diplomas", FacetsFieldFactory.makeFacetsField(DiplomaDefinition.diploma, "diplomas", "name", "type")).alias("diplomas").arguments(listOf(
            CompiledArgument("name", VariableFactory.createVariable("text", "name", "name"))
         )).selections(diplomasSelections).build(),
      CompiledField.Builder("diplomasRegroupment", FacetsFieldFactory.makeFacetsField(DiplomaRegroupmentDefinition.diplomaRegroupment, "diplomasRegroupment", "name", "type")).alias("diplomasRegroupment").arguments(listOf(
            CompiledArgument("name", VariableFactory.createVariable("text", "name", "name"))
         )).selections(diplomasRegroupmentSelections).build(),
      CompiledField.Builder("professions", (ProfessionDefinition.profession.notNull()).list()).alias("jobs").arguments(listOf(
            CompiledArgument("name", CompiledVariable("text"))
         )).selections(professionsSelections).build()
   )
}

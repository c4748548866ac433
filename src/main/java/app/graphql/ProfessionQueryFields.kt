package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.FacetsFieldFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledVariable as A_2
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.CompiledSelection as y_2
import user.form.DiplomaDefinition
import user.form.DiplomaRegroupmentDefinition
import user.form.IdScalar
import user.form.ProfessionDefinition
import user.form.StringScalar
import com.apollographql.apollo3.api.notNull

object ProfessionQueryFields {
   /**
    * The three selection lists below have the same id and name entries, but they are separate
    * lists. A change to one does not reach the others.
    */
   val diplomasSelections : List<y_2> = listOf(
      s_2(
         "id",
         StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "name",
         StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      )
   )
   val diplomasRegroupmentSelections : List<y_2> = listOf(
      s_2(
         "id",
         StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "name",
         StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      )
   )
   /**
    * Used only by the professions entry in selections.
    */
   val professionsSelections : List<y_2> = listOf(
      s_2(
         "id",
         StringFormatter.makeField(IdScalar.scalarType, "id", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "name",
         StringFormatter.makeField(StringScalar.scalarType, "name", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      )
   )

   /**
    * The professions entry passes "jobs" where diplomas and diplomasRegroupment repeat their own
    * name. It also builds its type and variable with u_2 and A_2 instead of FacetsFieldFactory and
    * VariableFactory. Edits to one entry do not carry over to the others.
    */
   val selections : List<y_2> = listOf(
      s_2(
         "diplomas",
         FacetsFieldFactory.makeFacetsField(DiplomaDefinition.diploma, "diplomas", "name", "type"),
         "diplomas",
         emptyList(),
         listOf(
            q_2(
               VariableFactory.createVariable("text", "name", "name"),
               "name"
            )
         ),
         diplomasSelections
      ),
      s_2(
         "diplomasRegroupment",
         FacetsFieldFactory.makeFacetsField(DiplomaRegroupmentDefinition.diplomaRegroupment, "diplomasRegroupment", "name", "type"),
         "diplomasRegroupment",
         emptyList(),
         listOf(
            q_2(
               VariableFactory.createVariable("text", "name", "name"),
               "name"
            )
         ),
         diplomasRegroupmentSelections
      ),
      s_2(
         "professions",
         (ProfessionDefinition.profession.notNull()).list(),
         "jobs",
         emptyList(),
         listOf(
            q_2(
               A_2("text"),
               "name"
            )
         ),
         professionsSelections
      )
   )
}

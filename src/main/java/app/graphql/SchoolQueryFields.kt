package app.graphql

import app.community.tags.StringFormatter
import app.feed.queries.FacetsFieldFactory
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2
import user.form.CustomScalar
import user.form.SchoolDefinition
import user.form.StringScalar

object SchoolQueryFields {
   /**
    * Unlike the other objects here, id is typed with StringScalar, not IdScalar. Description and
    * logo take the scalar type directly, without makeField. This list is private, so callers reach
    * it only through getSchoolsSelections.
    */
   private val schoolSelections : List<y_2> = listOf(
      s_2(
         "id",
         StringFormatter.makeField(StringScalar.scalarType, "id", "name", "type"),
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
      ),
      s_2(
         "description",
         StringScalar.scalarType,
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "logo",
         StringScalar.scalarType,
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "isPremium",
         StringFormatter.makeField(CustomScalar.scalarType, "isPremium", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "isTarget",
         StringFormatter.makeField(CustomScalar.scalarType, "isTarget", "name", "type"),
         null,
         emptyList(),
         emptyList(),
         emptyList()
      )
   )

   /**
    * The "input" variable is passed under "inputs", and the private schoolSelections is nested as
    * the last list.
    */
   val getSchoolsSelections: List<y_2> = listOf(
      s_2(
         "getSchools",
         FacetsFieldFactory.makeFacetsField(SchoolDefinition.school,"getSchools", "name","type" ),
         null,
         emptyList(),
         listOf(
            q_2(
               VariableFactory.createVariable("input", "inputs", "name"),
               "inputs"
            )
         ),
         schoolSelections
      ),
   )

}

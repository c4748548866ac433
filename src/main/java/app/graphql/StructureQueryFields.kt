package app.graphql

import app.community.tags.LessonAdapter
import app.community.tags.StringFormatter
import app.feed.queries.VariableFactory
import com.apollographql.apollo3.api.CompiledArgument as q_2
import com.apollographql.apollo3.api.CompiledField as s_2
import com.apollographql.apollo3.api.CompiledSelection as y_2
import user.form.AddressDefinition
import user.form.IdScalar
import user.form.StringScalar
import user.form.StructureDefinition

object StructureQueryFields {
   /**
    * This list is public, and the address entry in structureSelections uses it. All three fields
    * use the plain StringScalar type, without makeField.
    */
   val addressSelections : List<y_2> = listOf(
      s_2(
         "street",
         StringScalar.scalarType,
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "city",
         StringScalar.scalarType,
         null,
         emptyList(),
         emptyList(),
         emptyList()
      ),
      s_2(
         "zipcode",
         StringScalar.scalarType,
         null,
         emptyList(),
         emptyList(),
         emptyList()
      )
   )


   /**
    * Only id and name go through makeField. Address takes AddressDefinition.address directly, with
    * addressSelections as its last list.
    */
   private val structureSelections : List<y_2> = listOf(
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
        "description",
        StringScalar.scalarType,
        null,
        emptyList(),
        emptyList(),
        emptyList()
      ),
      s_2(
         "address",
         AddressDefinition.address,
         null,
         emptyList(),
         emptyList(),
         addressSelections
      )
   )

   /**
    * Built with LessonAdapter.makeQueryField, not the FacetsFieldFactory that the school and
    * profession queries use. The "id" variable is passed under "id".
    */
   val getStructureByIdSelections: List<y_2> = listOf(
      s_2(
         "getStructureById",
         LessonAdapter.makeQueryField(StructureDefinition.structure,"getStructureById", "name","type"),
         null,
         emptyList(),
         listOf(
            q_2(
               VariableFactory.createVariable("id", "id", "name"),
               "id"
            )
         ),
         structureSelections
      )
   )


}

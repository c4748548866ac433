/*
 * Describes a reasons query that reads a non-null slug and a nullable label for each reason
 * returned.
 */
package app.feed.queries

import app.api.ReasonType
import app.api.StringType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object ReasonSelections {
  val reasonFieldSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "slug",
        type = StringType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "label",
        type = StringType.type
      ).build()
    )

  /**
   * availableFor comes from the operation variable reasonsType, while locale is fixed to the
   * literal fr inside the selection. Every request therefore asks for that locale, whatever the
   * caller passes.
   */
  val reasonsSelections: List<CompiledSelection> =
    listOf(
      CompiledField.Builder(
        name = "reasons",
        type = ReasonType.type.notNull().list()
      ).arguments(
        listOf(
          CompiledArgument("availableFor", CompiledVariable("reasonsType")),
          CompiledArgument("locale", "fr")
        )
      ).selections(reasonFieldSelections).build()
    )
}
